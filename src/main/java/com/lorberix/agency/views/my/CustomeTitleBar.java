/*
 * Title bar that inflates a fixed layout into itself and exposes its child views through getters
 * so callers can change them. By default the right area and the left text are hidden. Optional
 * attributes set the right image and the centre text, and a right text, which also shows the right
 * area. A click on the left area finishes the hosting Activity. In the layout editor's preview,
 * inflation and listener setup are skipped, so every child field stays null there.
 */
package com.lorberix.agency.views.my;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorberix.agency.R;

public class CustomeTitleBar extends RelativeLayout {

    private Context mContext;

    private TextView left_tx=null;
    private ImageView left_img=null;
    private RelativeLayout left_rl=null;
    private TextView center_tx=null;
    private TextView right_tx=null;
    private ImageView right_img=null;
    private RelativeLayout right_rl=null;
    private RelativeLayout title_rl=null;
    private View view_status_bar_place=null;

    private LinearLayout title_main_view ;

    public LinearLayout getTitle_main_view() {
        return title_main_view;
    }

    public CustomeTitleBar(Context paramContext) {
        // With null attributes the styled lookup falls back to defaults, so every resource id is 0
        // and no attribute is applied.
        this(paramContext, null);
    }

    public CustomeTitleBar(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initViews(paramContext, paramAttributeSet);
        // Skipped in edit mode because left_rl is null there.
        if (!isInEditMode())
            initListeners();
    }

    public void initViews(Context paramContext, AttributeSet attrs) {
        if (isInEditMode())
            return;
        mContext=paramContext;
        // Attaching to this view makes the layout's views children of the RelativeLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).
                inflate(R.layout.include_custometitlebar, this, true);

        left_tx=(TextView)this.findViewById(R.id.left_tx);
        left_img=(ImageView)this.findViewById(R.id.left_img);
        left_rl=(RelativeLayout)this.findViewById(R.id.left_rl);
        center_tx=(TextView)this.findViewById(R.id.center_tx);
        right_tx=(TextView)this.findViewById(R.id.right_tx);
        right_img=(ImageView)this.findViewById(R.id.right_img);
        right_rl=(RelativeLayout)this.findViewById(R.id.right_rl);
        title_rl=(RelativeLayout)this.findViewById(R.id.title_rl);
        title_main_view=(LinearLayout)this.findViewById(R.id.title_main_view);
        view_status_bar_place=this.findViewById(R.id.view_status_bar_place);

        // These defaults are set before initAttrs, so a right text attribute can make the right
        // area visible again.
        right_rl.setVisibility(View.GONE);
        left_tx.setVisibility(View.GONE);

        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet paramAttributeSet) {
        // Relies on mContext, which initViews assigns before calling this.
        TypedArray localTypedArray = mContext.obtainStyledAttributes(paramAttributeSet, R.styleable.CustomeTitleBar);
        // A resource id of 0 means the attribute is absent, and that element is left unchanged.
        int ImgResId = localTypedArray.getResourceId(1, 0);
        int TxResId = localTypedArray.getResourceId(0, 0);
        int rightTxId = localTypedArray.getResourceId(2, 0);
        if (ImgResId != 0) {
            right_img.setImageResource(ImgResId);
        } if (TxResId != 0) {
            center_tx.setText(TxResId);
        }
        if (rightTxId != 0)
        {
            right_tx.setText(rightTxId);
            // Only a right text shows the right area; a right image alone stays hidden until a
            // caller makes getRight_rl visible.
            right_rl.setVisibility(View.VISIBLE);
        }
    }

    public void initListeners() {
        left_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fireBack();
            }
        });
    }

    public void fireBack() {
        // If the view's context is not an Activity, for example a wrapper context, the click does
        // nothing.
        if ((getContext() instanceof Activity)) {
            ((Activity) this.getContext()).finish();
        }
    }

    public TextView getLeft_tx() {
        return left_tx;
    }

    public ImageView getLeft_img() {
        return left_img;
    }

    public RelativeLayout getLeft_rl() {
        return left_rl;
    }

    public TextView getCenter_tx() {
        return center_tx;
    }

    public TextView getRight_tx() {
        return right_tx;
    }

    public ImageView getRight_img() {
        return right_img;
    }

    public RelativeLayout getRight_rl() {
        return right_rl;
    }

    public RelativeLayout getTitle_rl() {
        return title_rl;
    }

    public View getView_status_bar_place() {
        return view_status_bar_place;
    }
}
