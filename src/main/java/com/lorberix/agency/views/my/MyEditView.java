/*
 * Edit text with a clear icon at the right that shows only while it has focus and holds text;
 * releasing a touch over the icon clears the text. The focus listener and the text watcher both
 * update the icon, and hasFoucs lets typing update it only while focused.
 */
package com.lorberix.agency.views.my;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.lorberix.agency.R;

public class MyEditView extends AppCompatEditText implements View.OnFocusChangeListener,TextWatcher {
    /***
     * 删除按钮的引用
     */
    private Drawable mClearDrawable;
    /***
     * 控件是否有焦点
     */
    private boolean hasFoucs;

    public MyEditView(Context context)
    {
        this(context,null);
    }

    public MyEditView(Context context, AttributeSet attrs)
    {
        //编辑框的构造没有继承自己的风格,所以就用这个·默认的编辑风格
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MyEditView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init()
    {
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        if(mClearDrawable==null)
        {
            mClearDrawable=ContextCompat.getDrawable(getContext(), R.mipmap.ic_edit_close);
        }
        // Bounds are needed because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // uses the bounds already set: 40 by 40 px here.
        mClearDrawable.setBounds(0, 0, 40, 40);
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /***
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑

     */

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if(event.getAction()==MotionEvent.ACTION_UP)
        {
            // The right drawable is present only while the icon is visible, because
            // setClearIconVisible removes it otherwise.
            if (getCompoundDrawables()[2] != null) {

                // Total right padding includes the icon and its spacing. Example: width 500, right
                // padding 10 and a 40 px icon give a hit when x is between 450 and 490.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    // Clearing fires onTextChanged, which hides the icon while focused.
                    this.setText("");
                }
            }
        }

        // The event still goes to the normal handling, so cursor placement and focus keep working.
        return super.onTouchEvent(event);
    }

    /***
     * 当MyEditView焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏

     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            // Focus gained with existing text shows the icon at once; losing focus always hides
            // it.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /***
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
        // Keeps the left, top and bottom drawables and swaps only the right slot.
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /***
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // s holds the text after the change.
        if(hasFoucs){
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
