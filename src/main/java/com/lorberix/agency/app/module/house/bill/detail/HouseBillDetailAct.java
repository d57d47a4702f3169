/*
 * Builds a shareable house poster. The presenter's poster bean names a template image, which Glide
 * loads; each element the bean lists (text, QR code, remote image, chosen cover photo, filled
 * rectangle) is then painted onto a mutable copy on an RxJava io thread. The result is shown in
 * bill_iv and kept in finalBitmap. A horizontal strip of house photos, filled by setImageManager,
 * lets the user pick the photo used for cover_image elements, and tapping one recomposes the
 * poster. The button opens PopShareView, whose callbacks share or save finalBitmap, so both refuse
 * until a composition has finished. Recomposition and onDestroy share posterSubscription and
 * finalBitmap, and each cancels and recycles them.
 */
package com.lorberix.agency.app.module.house.bill.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.bill.bean.PaperWorkBean;
import com.lorberix.agency.app.module.pic.imagemanager.ImageManagerBean;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.views.pop.PopShareView;
import com.lorberix.agency.views.pop.PopWenAnView;
import com.lorberix.agency.views.pop.ShareBean;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.BitmapUtil;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.LoadingUtils;
import framework.mvp1.base.util.QRCodeUtil;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;
import framework.mvp1.base.util.WeChatUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 海报详情
 */
public class HouseBillDetailAct extends MvpAct<IHouseBillDetailView, IHouseBillDetailModel, HouseBillDetailPresenter>
        implements IHouseBillDetailView {


    /**
     * Target of the composed poster; onNext resizes its layout params to the poster's aspect
     * ratio.
     */
    @BindView(R.id.bill_iv)
    ImageView bill_iv;
    /**
     * Shows a placeholder from viewInitialization until showBill scales the loaded image to this
     * view's measured size.
     */
    @BindView(R.id.iv_bill)
    ImageView iv_bill;
    /**
     * Two-column grid listing the share targets.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Horizontal list of house photo URLs; tapping an item chooses the cover photo and recomposes.
     */
    @BindView(R.id.rv_house_img)
    RecyclerView rvHouseImg;

    /**
     * Opens the share pop, which receives the presenter's poster bean.
     */
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    RelativeLayout frameLayout;
    private RelativeLayout.LayoutParams layoutParams;

    private ImageView ivImg;

    /**
     * URL drawn into cover_image elements. It defaults to the first entry from setImageManager and
     * changes on each strip tap. While it is null or empty, cover_image elements are skipped.
     */
    private String selectImage;


    /**
     * Latest composed poster, owned by this activity and the only source for share and save. It is
     * recycled and nulled before a new composition starts and again in onDestroy.
     */
    private Bitmap finalBitmap;

    /**
     * Composition pipeline in flight. It is cancelled before a new one starts, so a slower older
     * result cannot overwrite a newer one.
     */
    private Subscription posterSubscription;

    /**
     * Kept as a field so setImageManager can feed the strip after the photos arrive.
     */
    private MCommAdapter<String> imgAdapter;


    /**
     * Launches the screen. The two extras are read back by the presenter from the intent handed to
     * it in baseInitialization.
     */
    public static void startAct(Context context, String houseid, String housebillid) {
        Intent intent = new Intent(context, HouseBillDetailAct.class);
        intent.putExtra("houseid", houseid);
        intent.putExtra("housebillid", housebillid);
        context.startActivity(intent);
    }


    @Override
    public HouseBillDetailPresenter initPresenter() {
        return new HouseBillDetailPresenter();
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
        // The presenter reads houseid and housebillid from this intent. Later steps rely on them:
        // the photo request in doBusiness, the share pop's construction and the share request
        // bodies.
        presenter.getIntent(getIntent());
    }

    @Override
    public void viewInitialization() {
        setBackPress();
        setTitle("分享海报");
        // Each entry carries an icon, a label and a numeric type: 1 for the friends entry, 0 for
        // the moments entry.
        shareBeans = new ArrayList<>();
        shareBeans.add(new ShareBean(R.mipmap.ic_share_wx, "微信好友", 1));
        shareBeans.add(new ShareBean(R.mipmap.ic_share_pyq, "发布朋友圈", 0));
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        MCommAdapter<ShareBean> adapter = new MCommAdapter<>(this, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNOdata) {

            }
        }, new MCommVH.MCommVHInterface<ShareBean>() {

            @Override
            public void initViews(final Context mContext, final MCommVH vh, View convertView) {

            }

            @Override
            public void bindData(final Context mContext, final MCommVH vh, int position, final ShareBean datas) {
                ImageView iv_share = (ImageView) vh.getView(R.id.iv_share);
                TextView tv_name = (TextView) vh.getView(R.id.tv_name);
                iv_share.setImageResource(datas.getResImg());
                tv_name.setText(datas.getName());
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });

            }

            @Override
            public int setLayout() {
                return R.layout.item_share_pop;
            }


        });
        recycler.setAdapter(adapter);
        adapter.setData(shareBeans);
        // Placeholder shown until showBill delivers the real image.
        iv_bill.setImageResource(R.mipmap.ic_noimage2);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHouseImg.setLayoutManager(linearLayoutManager);
        imgAdapter = new MCommAdapter<String>(this, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNOdata) {

            }
        }, new MCommVH.MCommVHInterface<String>() {

            @Override
            public void initViews(final Context mContext, final MCommVH vh, View convertView) {

            }

            @Override
            public void bindData(final Context mContext, final MCommVH vh, int position, final String imagePath) {
                final ImageView iv_img = (ImageView) vh.getView(R.id.iv_img);
                // Thumbnail only; the full image for drawing is fetched again inside the
                // composition when this URL is selected.
                GlideUtils.loadHouseImageDefult1(getMContext(), imagePath, iv_img);
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The URL must be stored before recomposing, because the cover_image
                        // branch reads selectImage from the io thread when the element loop
                        // reaches it.
                        selectImage = imagePath;
                        setPosterElement();
                    }
                });

            }

            @Override
            public int setLayout() {
                return R.layout.item_poster_img;
            }


        });
        rvHouseImg.setAdapter(imgAdapter);


        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // popShareView is only read when the button is tapped, so it may be created after
                // this listener.
                popShareView.showPop(view, presenter.posterElementBean);


            }
        });

        // Built with presenter.houseid, so it depends on the presenter having read the intent in
        // baseInitialization first.
        popShareView = new PopShareView(this, false, true, true, presenter.houseid);
        popShareView.setOnBillShare(new PopShareView.OnBillShare() {
            @Override
            public void share(String type) {
                // finalBitmap stays null until a composition's onNext runs, and it is also null
                // while a recomposition is pending. Share and save therefore toast a failure
                // instead of using a missing bitmap. Before sharing, the bitmap is compressed
                // against a limit of 1024*1024*9 = 9437184.
                if (finalBitmap == null) {
                    T.showShort(HouseBillDetailAct.this, "海报生成失败");
                    return;
                }
                //进行分享
                shareBitmap(type + "", BitmapUtil.compressImage(finalBitmap, 1024 * 1024 * 9));
            }

            @Override
            public void save() {

                if (finalBitmap == null) {
                    T.showShort(HouseBillDetailAct.this, "海报生成失败");
                    return;
                }
                //保存
                saveImage(finalBitmap);
            }
        });
        popShareView.setOnSelectWenan(new PopShareView.OnSelectWenan() {
            @Override
            public void setPopWenAn(List<PaperWorkBean> paperWorkBeans) {
                // Copy picker: the chosen entry's content is pushed back into the share pop as its
                // caption text.
                PopWenAnView popWenAnView = new PopWenAnView(getMContext(), paperWorkBeans);
                popWenAnView.setOnItemClick(new PopWenAnView.OnItemClick() {
                    @Override
                    public void onClick(PaperWorkBean datas) {
                        if (popShareView != null) {
                            popShareView.setWenan(datas.getContent());
                        }
                    }
                });
                popWenAnView.showPop(tvBtn);
            }
        });

    }


    /**
     * Writes the bitmap as a quality-100 JPEG into a "fangyuan" folder on external storage, named
     * after the current time in milliseconds, then registers it with the gallery. The success
     * toast shows once the stream is closed, before the MediaStore insert. A failure of that
     * insert is only logged. A failure opening or writing the file shows the failure toast, and no
     * scan broadcast is sent.
     */
    public void saveImage(Bitmap bitmap) {


        // mkdir creates this single level only, and its result is not checked. If the folder
        // cannot be created, opening the stream throws FileNotFoundException and the failure toast
        // shows.
        File appDir = new File(Environment.getExternalStorageDirectory(), "fangyuan");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            //保存图片后发送广播通知更新数据库
            T.showShort(this, "保存成功");

            try {
                // Adds a copy of the saved file to the system image collection under the same file
                // name.
                MediaStore.Images.Media.insertImage(getContentResolver(),
                        file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // Asks the media scanner to index the new file so gallery apps list it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            T.showShort(HouseBillDetailAct.this, "保存失败");

        } catch (IOException e) {
            e.printStackTrace();
            T.showShort(HouseBillDetailAct.this, "保存失败");
        }
    }

    @Override
    public void doBusiness() {

        // Requests the house's photos; the reply reaches this screen through setImageManager.
        presenter.getHousingImage(presenter.houseid);


    }

    private PopShareView popShareView;

    private List<ShareBean> shareBeans;

    @Override
    public void doReleaseSomething() {
    }

    @Override
    public void doWakeUpBusiness() {
    }


    /**
     * Loads the poster image as a bitmap and fits it to iv_bill with its aspect ratio kept.
     * Landscape images scale to the view's width; others scale to its height. For example, an
     * 800x400 image in a 600-wide view becomes 600x(600/800*400) = 600x300. Whether the load
     * succeeds or fails, the loading view is hidden. On failure, GlideUtils loads the same URL as
     * a fallback.
     */
    @Override
    public void showBill(final String datas) {
        Glide.with(HouseBillDetailAct.this).asBitmap().load(datas).into(new CustomTarget<Bitmap>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Bitmap bitmap = resource;
                float w = bitmap.getWidth();
                float h = bitmap.getHeight();
                if (w > h) {
                    float v = iv_bill.getWidth();
                    if (w != 0)
                        bitmap = BitmapUtil.zoomImage(bitmap, v, v / w * h);
                } else {
                    float v = iv_bill.getHeight();
                    // If the view has not been laid out yet, its height is 0 and the bitmap is
                    // shown unscaled instead of being shrunk to nothing.
                    if (v != 0)
                        bitmap = BitmapUtil.zoomImage(bitmap, v / h * w, v);
                }
                iv_bill.setImageBitmap(bitmap);
                LoadingUtils.getLoadingUtils().hideLoadingView(HouseBillDetailAct.this);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                Log.i("aa", "pp");
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                GlideUtils.loadImageDefult(HouseBillDetailAct.this, datas, iv_bill);
                LoadingUtils.getLoadingUtils().hideLoadingView(HouseBillDetailAct.this);
            }
        });

    }

    /**
     * Shares a bitmap through WeChatUtil and tags the request body with the poster id and type
     * "poster". Type "0" passes 1 and type "1" passes 0 as the first argument to shareImageObject,
     * and each records its own type string in body.path. Any other type does nothing.
     */
    public void shareBitmap(String type, Bitmap path) {
        switch (type) {
            case "0":
                REQ_Factory.POST_SHARE_THIRDAPP_REQ body = new REQ_Factory.POST_SHARE_THIRDAPP_REQ();
                body.path = "0";
                body.share_id = presenter.housebillid;
                body.type = "poster";
                WeChatUtil.getInstance(this).shareImageObject(1, HouseBillDetailAct.this, path, body);
                break;
            case "1":
                REQ_Factory.POST_SHARE_THIRDAPP_REQ body1 = new REQ_Factory.POST_SHARE_THIRDAPP_REQ();
                body1.path = "1";
                body1.share_id = presenter.housebillid;
                body1.type = "poster";
                WeChatUtil.getInstance(this).shareImageObject(0, HouseBillDetailAct.this, path, body1);
                break;
        }
    }

    /**
     * Same type mapping as shareBitmap, but for an image given as a path string. Keep the two
     * switches in step when changing the mapping.
     */
    @Override
    public void shareImage(String type, String path) {
        switch (type) {
            case "0":
                REQ_Factory.POST_SHARE_THIRDAPP_REQ body = new REQ_Factory.POST_SHARE_THIRDAPP_REQ();
                body.path = "0";
                body.share_id = presenter.housebillid;
                body.type = "poster";
                WeChatUtil.getInstance(this).shareImageObject(1, HouseBillDetailAct.this, path, body);
                break;
            case "1":
                REQ_Factory.POST_SHARE_THIRDAPP_REQ body1 = new REQ_Factory.POST_SHARE_THIRDAPP_REQ();
                body1.path = "1";
                body1.share_id = presenter.housebillid;
                body1.type = "poster";
                WeChatUtil.getInstance(this).shareImageObject(0, HouseBillDetailAct.this, path, body1);
                break;
        }
    }


    /**
     * Recomposes the poster from presenter.posterElementBean and the current selectImage, and
     * returns at once while no bean has arrived. The previous result is dropped before the
     * template load begins, so share and save see null until the new onNext.
     */
    @Override
    public void setPosterElement() {

        if (presenter.posterElementBean == null) {
            return;
        }
        final PosterElementBean bean = presenter.posterElementBean;

        if (finalBitmap != null) {
            if (!finalBitmap.isRecycled()) {
                // Detach the bitmap from the view before recycling; otherwise the view could try
                // to draw a recycled bitmap.
                bill_iv.setImageDrawable(null);
                finalBitmap.recycle();
                finalBitmap = null;
            }

        }

        Glide.with(HouseBillDetailAct.this).asBitmap().load(bean.getPoster().getPoster_path()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {


                //在海报底图上绘制各元素
                if (posterSubscription != null) {
                    // Cancels a composition still in flight so its result never reaches onNext.
                    posterSubscription.unsubscribe();
                }
                // The source emits on the main thread. The map step runs on io because it blocks
                // on network image loads, and results come back to the main thread for view
                // updates.
                posterSubscription = Observable.just(resource)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(Schedulers.io())
                        .map(new Func1<Bitmap, Bitmap>() {

                            @Override
                            public Bitmap call(Bitmap bitmap) {
                                //首先复制传入的bitmap
                                Bitmap copyBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                                // A Canvas needs a mutable bitmap. Painting on the ARGB_8888 copy
                                // leaves the bitmap Glide delivered unchanged.
                                Canvas canvas = new Canvas(copyBitmap);
                                // Elements are painted in list order, so later entries cover
                                // earlier ones. Unknown types are ignored. Each case catches its
                                // own exceptions, so one bad element is skipped without aborting
                                // the rest.
                                for (PosterElementBean.ElementBean elementBean : bean.getElement()) {
                                    switch (elementBean.getElementType()) {
                                        case "text":
                                            try {
                                                String text = elementBean.getText();
                                                getResources();

                                                Paint textP = new Paint(Paint.ANTI_ALIAS_FLAG);
                                                textP.setColor(Color.BLACK);
                                                // font_size is used directly as the text size in
                                                // pixels of the template, because the canvas works
                                                // at the template's own resolution.
                                                textP.setTextSize(ToolUtils.String2Int(elementBean.getFont_size()));

                                                if ("bold".equals(elementBean.getFont_weight())) {
                                                    //字体是否加粗
                                                    textP.setTypeface(Typeface.DEFAULT_BOLD);
                                                } else {
                                                    textP.setTypeface(Typeface.DEFAULT);
                                                }
                                                Rect bounds = new Rect();
                                                Paint paint = new Paint();
                                                paint.setStyle(Paint.Style.FILL);
                                                paint.setColor(Color.YELLOW);
                                                // Only "left" and "center" alignment draw. Any other
                                                // value leaves this text element out of the poster.
                                                if ("left".equals(elementBean.getText_align())) {
                                                    RectF rect = new RectF(ToolUtils.String2Float(elementBean.getLeft()), ToolUtils.String2Float(elementBean.getTop()), ToolUtils.String2Float(elementBean.getLeft()) + ToolUtils.String2Float(elementBean.getWidth()), ToolUtils.String2Float(elementBean.getTop()) + ToolUtils.String2Float(elementBean.getHeight()));
                                                    textP.setTextAlign(Paint.Align.LEFT);

                                                    //居中显示
                                                    Paint.FontMetricsInt fontMetrics = textP.getFontMetricsInt();
                                                    // Centers the text vertically: the baseline offset
                                                    // from the box center is half the font's full height
                                                    // minus its descent. For example, top -40 and bottom
                                                    // 10 give 50/2-10 = 15, so a box at top 100 with
                                                    // height 60 (centerY 130) gets baseline 145. The
                                                    // halving is integer division.
                                                    float distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                                                    float baseline = rect.centerY() + distance;
                                                    // Left-aligned text starts at the element's left
                                                    // edge and is not clipped to the element's width.
                                                    canvas.drawText(text, ToolUtils.String2Float(elementBean.getLeft()), baseline, textP);
                                                } else if ("center".equals(elementBean.getText_align())) {
                                                    RectF rect = new RectF(ToolUtils.String2Float(elementBean.getLeft()), ToolUtils.String2Float(elementBean.getTop()), ToolUtils.String2Float(elementBean.getLeft()) + ToolUtils.String2Float(elementBean.getWidth()), ToolUtils.String2Float(elementBean.getTop()) + ToolUtils.String2Float(elementBean.getHeight()));
                                                    textP.setTextAlign(Paint.Align.CENTER);

                                                    //居中显示
                                                    Paint.FontMetricsInt fontMetrics = textP.getFontMetricsInt();
                                                    float distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                                                    float baseline = rect.centerY() + distance;
                                                    // Center alignment anchors the text at the box's
                                                    // horizontal middle.
                                                    canvas.drawText(text, rect.centerX(), baseline, textP);
                                                }


                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        case "qrcode":
                                            try {

                                                RectF areaqrcode = new RectF(ToolUtils.String2Float(elementBean.getLeft()), ToolUtils.String2Float(elementBean.getTop()), ToolUtils.String2Float(elementBean.getLeft()) + ToolUtils.String2Float(elementBean.getWidth()), ToolUtils.String2Float(elementBean.getTop()) + ToolUtils.String2Float(elementBean.getHeight()));
                                                // The QR bitmap built from the element's text is
                                                // stretched to fill the whole box.
                                                Bitmap qrCode = QRCodeUtil.createQRCode(elementBean.getText());
                                                canvas.drawBitmap(qrCode, null, areaqrcode, new Paint());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        case "image":
                                            try {
                                                // The blocking Glide submit().get() below is
                                                // acceptable only because this map runs on the io
                                                // thread. A failed load throws, and the element is
                                                // skipped by the catch.
                                                int mRadius = ToolUtils.String2Int(elementBean.getBorder_radius());
                                                //边框圆角半径

                                                Bitmap resource = Glide.with(HouseBillDetailAct.this).asBitmap().load(elementBean.getText()).submit().get().copy(Bitmap.Config.ARGB_8888, true);

                                                // Boxes wider than tall fit the photo by width,
                                                // others by height, and a photo is only ever shrunk,
                                                // never enlarged. For example, a 300x200 box with a
                                                // 900x600 photo takes the width branch: 900 > 300,
                                                // so the photo is zoomed to 300 x (600/900*300) =
                                                // 300x200.
                                                if (ToolUtils.String2Int(elementBean.getWidth()) > ToolUtils.String2Int(elementBean.getHeight())) {

                                                    //以宽度为基准
                                                    if (resource.getWidth() > ToolUtils.String2Int(elementBean.getWidth())) {
                                                        resource = BitmapUtil.zoomImage(resource, ToolUtils.String2Double(elementBean.getWidth()), Double.valueOf(resource.getHeight()) / Double.valueOf(resource.getWidth()) * ToolUtils.String2Double(elementBean.getWidth()));
                                                    }
                                                } else {
                                                    //以高度为基准
                                                    if (resource.getHeight() > ToolUtils.String2Int(elementBean.getHeight())) {

                                                        resource = BitmapUtil.zoomImage(resource, Double.valueOf(resource.getWidth()) / Double.valueOf(resource.getHeight()) * ToolUtils.String2Double(elementBean.getHeight()), ToolUtils.String2Double(elementBean.getHeight()));
                                                    }
                                                }
                                                // BitmapUtil.cropBitmap reduces the scaled photo to
                                                // the box size. Corners are rounded only when
                                                // border_radius is positive.
                                                resource = BitmapUtil.cropBitmap(resource, ToolUtils.String2Int(elementBean.getWidth()), ToolUtils.String2Int(elementBean.getHeight()));


                                                if (mRadius > 0) {
                                                    resource = BitmapUtil.bimapRound(resource, mRadius);
                                                }

                                                // With a null source rect, drawBitmap scales the
                                                // whole bitmap into this integer destination box.
                                                Rect rect = new Rect(ToolUtils.String2Int(elementBean.getLeft()), ToolUtils.String2Int(elementBean.getTop()), ToolUtils.String2Int(elementBean.getLeft()) + ToolUtils.String2Int(elementBean.getWidth()), ToolUtils.String2Int(elementBean.getTop()) + ToolUtils.String2Int(elementBean.getHeight()));
                                                Paint paint = new Paint();
                                                paint.setAntiAlias(true);//抗锯齿
                                                // Enables bitmap filtering and anti-aliasing for the
                                                // scaled draw. The filter stays set on the canvas
                                                // for every element drawn after it.
                                                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                                                canvas.drawBitmap(resource, null, rect, paint);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            break;
                                        case "cover_image":

                                            try {
                                                // Same pipeline as the image case, but the source is
                                                // the user's selected photo. The element is skipped
                                                // while no photo has been chosen.
                                                if (!ToolUtils.isNull(selectImage)) {

                                                    int mRadius = ToolUtils.String2Int(elementBean.getBorder_radius());
                                                    //边框圆角半径

                                                    Bitmap resource = Glide.with(HouseBillDetailAct.this).asBitmap().load(selectImage).submit().get().copy(Bitmap.Config.ARGB_8888, true);

                                                    if (ToolUtils.String2Int(elementBean.getWidth()) > ToolUtils.String2Int(elementBean.getHeight())) {

                                                        //以宽度为基准
                                                        if (resource.getWidth() > ToolUtils.String2Int(elementBean.getWidth())) {
                                                            resource = BitmapUtil.zoomImage(resource, ToolUtils.String2Double(elementBean.getWidth()), Double.valueOf(resource.getHeight()) / Double.valueOf(resource.getWidth()) * ToolUtils.String2Double(elementBean.getWidth()));
                                                        }
                                                    } else {
                                                        //以高度为基准
                                                        if (resource.getHeight() > ToolUtils.String2Int(elementBean.getHeight())) {

                                                            resource = BitmapUtil.zoomImage(resource, Double.valueOf(resource.getWidth()) / Double.valueOf(resource.getHeight()) * ToolUtils.String2Double(elementBean.getHeight()), ToolUtils.String2Double(elementBean.getHeight()));
                                                        }
                                                    }
                                                    resource = BitmapUtil.cropBitmap(resource, ToolUtils.String2Int(elementBean.getWidth()), ToolUtils.String2Int(elementBean.getHeight()));


                                                    if (mRadius > 0) {
                                                        resource = BitmapUtil.bimapRound(resource, mRadius);
                                                    }

                                                    Rect rect = new Rect(ToolUtils.String2Int(elementBean.getLeft()), ToolUtils.String2Int(elementBean.getTop()), ToolUtils.String2Int(elementBean.getLeft()) + ToolUtils.String2Int(elementBean.getWidth()), ToolUtils.String2Int(elementBean.getTop()) + ToolUtils.String2Int(elementBean.getHeight()));
                                                    Paint paint = new Paint();
                                                    paint.setAntiAlias(true);//抗锯齿
                                                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                                                    canvas.drawBitmap(resource, null, rect, paint);

                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            break;
                                        case "rect":
                                            try {


                                                Paint rectpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                                // parseColor returns 0, which is fully transparent,
                                                // for any unparsable color, so such a rectangle
                                                // draws nothing visible.
                                                rectpaint.setColor(parseColor(elementBean.getColor()));
                                                canvas.drawRect(new RectF(ToolUtils.String2Float(elementBean.getLeft()), ToolUtils.String2Float(elementBean.getTop()), ToolUtils.String2Float(elementBean.getLeft()) + ToolUtils.String2Float(elementBean.getWidth()), ToolUtils.String2Float(elementBean.getTop()) + ToolUtils.String2Float(elementBean.getHeight())), rectpaint);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            break;

                                    }

                                }

                                // Returned even if some elements failed, so a partial poster is
                                // still shown and shareable.
                                return copyBitmap;
                            }
                        })

                        .observeOn(AndroidSchedulers.mainThread())//操作UI主要在UI线程
                        .subscribe(new Subscriber<Bitmap>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error that escapes the map step leaves finalBitmap null, so
                                // share and save keep refusing.
                                T.showShort(HouseBillDetailAct.this, "海报生成失败：" + e.getMessage());
                            }

                            @Override
                            public void onNext(Bitmap bit) {

                                int w = bit.getWidth();
                                int h = bit.getHeight();

                                // Display width is the window width minus 32dp of side space.
                                int winw = ResourceUtils.getWindowsWidth(HouseBillDetailAct.this) - ResourceUtils.dip2px2(HouseBillDetailAct.this, 32);//window 宽度，画板宽度

                                // Height keeps the poster's aspect ratio. For example, a window
                                // width of 1000 and a 750x1334 poster give 1000*1334/750 =
                                // 1778.67, truncated to 1778.
                                double hh = (Double.valueOf(winw) * (Double.valueOf(h) / Double.valueOf(w)));

                                // The view's existing params are changed in place, with 10dp
                                // margins above and below.
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bill_iv.getLayoutParams();
                                layoutParams.topMargin = ResourceUtils.dip2px2(HouseBillDetailAct.this, 10);
                                layoutParams.bottomMargin = ResourceUtils.dip2px2(HouseBillDetailAct.this, 10);

                                layoutParams.width = winw;
                                layoutParams.height = (int) hh;
                                bill_iv.setImageBitmap(bit);
                                // finalBitmap is only published here, which is what enables share
                                // and save.
                                finalBitmap = bit;
                            }
                        });


            }
        });

    }

    /**
     * Builds the photo strip: the cover image comes first when non-empty, followed by each gallery
     * image in order. The first entry becomes the default selectImage. This method does not
     * recompose the poster itself; the strip is refreshed with the new list.
     */
    @Override
    public void setImageManager(ImageManagerBean imageElementBean) {


        List<String> images = new ArrayList<>();

        if (!TextUtils.isEmpty(imageElementBean.getCover_image())) {
            images.add(imageElementBean.getCover_image());
        }


        // A null or empty gallery list adds nothing, leaving at most the cover image.
        if (imageElementBean.getImage() == null || imageElementBean.getImage().size() == 0) {

        } else {
            for (ImageManagerBean.ImageBean bean : imageElementBean.getImage()) {
                images.add(bean.getImage());
            }
        }

        // With no photos at all, selectImage keeps its previous value.
        if (images.size() > 0) {
            selectImage = images.get(0);
        }
        imgAdapter.setData(images);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (posterSubscription != null) {
            posterSubscription.unsubscribe();
        }
        if (finalBitmap != null) {
            if (!finalBitmap.isRecycled()) {
                finalBitmap.recycle();
                finalBitmap = null;
            }

        }
    }

    /**
     * Converts a "#RRGGBBAA" string to "#AARRGGBB" by moving the last two characters after the
     * '#', because Color.parseColor expects alpha first. Strings of any other length pass through
     * unchanged. For example, "#11223380" becomes "#80112233". Any parse failure, including null
     * input, yields 0.
     */
    public int parseColor(String color) {

        int colors;

        try {

            if (color.length() == 9) {
                char[] chars = color.toCharArray();

                color = String.valueOf(chars[0])
                        + String.valueOf(chars[7])
                        + String.valueOf(chars[8])
                        + String.valueOf(chars[1])
                        + String.valueOf(chars[2])
                        + String.valueOf(chars[3])
                        + String.valueOf(chars[4])
                        + String.valueOf(chars[5])
                        + String.valueOf(chars[6]);
            }
            colors = Color.parseColor(color);


        } catch (Exception e) {
            colors = 0;
        }
        return colors;
    }


    /**
     * Supplies this activity as the Context the view contract asks for.
     */
    @Override
    public Context getMContext() {
        return this;
    }

    /**
     * Layout resource the base activity inflates for this screen.
     */
    @Override
    public int setR_Layout() {
        return R.layout.act_house_billdetail;
    }


}
