/*
 * Drives the poster detail screen: it reads the house and poster IDs from the launching intent,
 * loads the house's images and then the poster's elements, asks the server to render the poster,
 * and saves and shares the rendered image. getIntent must run first, because every request reads
 * houseid or housebillid. getHousingImage moves on to createPosterElement on success and on error
 * alike. createHouseBill stores the returned URL in imgUrl, and downloadImage will not download,
 * copy or share anything until that URL is set.
 */
package com.lorberix.agency.app.module.house.bill.detail;

import android.content.Intent;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorberix.agency.app.module.pic.imagemanager.ImageManagerBean;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.CachePathUtil;
import framework.mvp1.base.util.LoadingUtils;
import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class HouseBillDetailPresenter extends BasePresent<IHouseBillDetailView, IHouseBillDetailModel> {

  /**
   * These hold the intent extras "houseid" and "housebillid", and stay null if those extras are
   * absent.
   */
  public String houseid, housebillid;
  /**
   * Only a successful createHouseBill sets this; until then downloadImage stops at its check.
   */
  public String imgUrl;

  /**
   * Each successful createPosterElement replaces this just before it calls the view's
   * setPosterElement, which carries no data of its own.
   */
  public PosterElementBean posterElementBean;

  public void getIntent(Intent intent) {
    houseid = intent.getStringExtra("houseid");
    housebillid = intent.getStringExtra("housebillid");
  }

  public void getHousingImage(String housingId) {
    REQ_Factory.POST_getHousingImage_REQ req = new REQ_Factory.POST_getHousingImage_REQ();
    req.housing_id = housingId;
    doCommRequest(req, true, true, new DoCommRequestInterface<BaseResponse, ImageManagerBean>() {
      @Override
      public ImageManagerBean doMap(BaseResponse baseResponse) {
        // The datas payload is parsed into an ImageManagerBean, which onSuccess hands to the view.
        ImageManagerBean imageManagerBean = (ImageManagerBean) ImageManagerBean.fromJSONAuto(baseResponse.datas, ImageManagerBean.class);
        return imageManagerBean;
      }

      @Override
      public void onSuccess(ImageManagerBean result) throws Exception {
        view().setImageManager(result);
        createPosterElement();
      }

      @Override
      public void doStart() {
      }

      @Override
      public void onError(Throwable e) {
        // Poster elements are still requested when the image request fails, so the screen gets its
        // poster data either way.
        createPosterElement();
      }

    });
  }

  public void createHouseBill() {
    REQ_Factory.POST_CREATE_HOUSEBILL_REQ req = new REQ_Factory.POST_CREATE_HOUSEBILL_REQ();
    // The request sends type "1", with the house ID as housing_id and the poster ID as poster_id.
    req.type = "1";
    req.housing_id = houseid;
    req.poster_id = housebillid;
    LoadingUtils.getLoadingUtils().showLoadingView(view().getMContext());
    doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse, String>() {
      @Override
      public String doMap(BaseResponse baseResponse) {
        // The datas payload is used as the poster image URL as it stands, with no parsing.
        return baseResponse.datas;
      }

      @Override
      public void onSuccess(String bean) throws Exception {
        // Saving the URL here lets later downloadImage calls go ahead.
        imgUrl = bean;
        view().showBill(bean);
      }

      @Override
      public void doStart() {
      }

      @Override
      public void onError(Throwable e) {
        LoadingUtils.getLoadingUtils().hideLoadingView(view().getMContext());
      }

    });
  }

  public void createPosterElement() {
    REQ_Factory.GET_POSTER_ELEMENT req = new REQ_Factory.GET_POSTER_ELEMENT();
    req.house_id = houseid;
    req.id = housebillid;
    // The loading view shown here is hidden in both onSuccess and onError.
    LoadingUtils.getLoadingUtils().showLoadingView(view().getMContext());
    doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse, PosterElementBean>() {
      @Override
      public PosterElementBean doMap(BaseResponse baseResponse) {
        return (PosterElementBean) PosterElementBean.fromJSONAuto(baseResponse.datas, PosterElementBean.class);
      }

      @Override
      public void onSuccess(PosterElementBean bean) throws Exception {
        LoadingUtils.getLoadingUtils().hideLoadingView(view().getMContext());
        posterElementBean = bean;
        view().setPosterElement();
      }

      @Override
      public void doStart() {
      }

      @Override
      public void onError(Throwable e) {
        LoadingUtils.getLoadingUtils().hideLoadingView(view().getMContext());
      }

    });
  }

  public void downloadImage(String source) {
    // Without a rendered URL there is nothing to fetch, so a short message is shown and no loading
    // view appears.
    if (ToolUtils.isNull(imgUrl)) {
      T.showShort(view().getMContext(), "海报生成中，请稍后");
      return;
    }
    LoadingUtils.getLoadingUtils().showLoadingView(view().getMContext());
    // downloadOnly fetches the image into Glide's file cache, and preload starts the request
    // without a view target; the listener handles the result.
    Glide.with(view().getMContext())
            .downloadOnly()
            .load(imgUrl)
            .addListener(new RequestListener<File>() {
              @Override
              public boolean onLoadFailed(GlideException e, Object model,
                                          Target<File> target, boolean isFirstResource) {
                LoadingUtils.getLoadingUtils().hideLoadingView(view().getMContext());
                // Returning false lets Glide carry on with its usual failure handling.
                return false;
              }

              @Override
              public boolean onResourceReady(File resource, Object model,
                                             Target<File> target, DataSource dataSource, boolean isFirstResource) {
                // Each save gets a new name, "hb_" plus the current time in milliseconds, under
                // the "pictre" cache folder, so earlier saved posters are kept.
                File file = new File(CachePathUtil.getCachePathFile("pictre").getPath()
                        + File.separator + "hb_" + System.currentTimeMillis() + ".jpg");
                // The copy is shared rather than Glide's cached file, and the media scanner
                // broadcast asks the system to index the new file.
                if (copy(resource, file)) {
                  view().shareImage(source, file.getPath());
                  view().getMContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                          Uri.fromFile(new File(file.getPath()))));
                } else {
                  T.showShort(view().getMContext(), "保存失败");
                }
                LoadingUtils.getLoadingUtils().hideLoadingView(view().getMContext());
                return false;
              }
            }).preload();

  }

  /**
   * Copies src to dst in 1 KB chunks. It returns true only if the whole stream copied without an
   * exception; any failure, such as a missing source or an unwritable target, returns false. The
   * streams are closed in finally, and errors on close are ignored.
   */
  public boolean copy(File src, File dst) {
    FileInputStream in = null;
    FileOutputStream out = null;
    try {
      in = new FileInputStream(src);
      out = new FileOutputStream(dst);
      byte[] buf = new byte[1024];
      int len;
      // read returns -1 at end of stream, which ends the loop.
      while ((len = in.read(buf)) > 0) {
        out.write(buf, 0, len);
      }
      return true;
    } catch (Exception e) {
      return false;
    } finally {
      try {
        if (in != null) {
          in.close();
        }
        if (out != null) {
          out.close();
        }
      } catch (IOException e) {
      }
    }
  }
}
