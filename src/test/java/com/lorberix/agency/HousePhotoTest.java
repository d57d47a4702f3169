/*
 * Tests adding, retyping and deleting a house's photos, starting from its detail screen. pickCover
 * and pickTyped open AddPicAct from the detail, pick a generated image file and, for a typed
 * photo, choose the type in EditPicAct and pass that screen's result back to AddPicAct. Uploads
 * and deletes are checked on the house record kept from createHouse, and each check is paired with
 * the screen state that should follow it.
 */
package com.lorberix.agency;

import static com.lorberix.agency.ListingSteps.createHouse;
import static com.lorberix.agency.ListingSteps.openFromHousesTab;
import static com.lorberix.agency.ListingSteps.photo;
import static com.lorberix.agency.ListingSteps.pick;
import static com.lorberix.agency.ListingSteps.popup;
import static com.lorberix.agency.ListingSteps.returnResult;
import static com.lorberix.agency.ListingSteps.tap;
import static com.lorberix.agency.ListingSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.house.detail.base.HouseDetailAct;
import com.lorberix.agency.app.module.pic.addpic.AddPicAct;
import com.lorberix.agency.app.module.pic.editpic.EditPicAct;
import com.lorberix.agency.app.module.pic.imagemanager.ImageManagerAct;
import com.lorberix.agency.app.module.pic.lookpic.LookPicAct;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stub.server.StubServer;

/**
 * A house's photos, from its detail screen: a photo picked from storage uploaded as the cover,
 * seen in the image manager and deleted there; photos added with a type, whose type is changed
 * and which are deleted; a typed photo keeping its type when more are picked; and an upload the
 * stand-in refuses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HousePhotoTest {

    /**
     * Started once for the class, so every test shares this server; each test creates its own
     * house.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    /** The detail's "设置封面" opens the photo screen; the cover slot opens the picker. */
    private static AddPicAct pickCover(HouseDetailAct detail, File file) throws Exception {
        // The cover button opens AddPicAct; the "添加封面" slot in its recycler then opens the picker
        // that pick fills with the file.
        detail.findViewById(R.id.ll_fengmian).performClick();
        AddPicAct addPic = (AddPicAct) AppHost.next();
        tap(addPic.findViewById(R.id.recycler), "添加封面");
        pick(addPic, file);
        return addPic;
    }

    /** The detail's "拍照" opens the photo screen; a photo is picked and given the type. */
    private static AddPicAct pickTyped(HouseDetailAct detail, File file, String typeName) throws Exception {
        // Picking comes before "分类", since the type screen works on a photo that is already in
        // AddPicAct.
        detail.findViewById(R.id.ll_paizhao).performClick();
        AddPicAct addPic = (AddPicAct) AppHost.next();
        tap(addPic.findViewById(R.id.recycler), "添加图片");
        pick(addPic, file);
        tap(addPic.findViewById(R.id.recycler), "分类");
        Activity type = AppHost.next();
        assertTrue(type instanceof EditPicAct);
        // The type list is loaded before it shows, so the test waits for the name before tapping
        // it.
        assertTrue(AppHost.waitFor(() -> ListingSteps.find(type.getWindow().getDecorView(), typeName) != null));
        tap(type.findViewById(R.id.recycler), typeName);
        type.findViewById(R.id.tv_baocun).performClick();
        // EditPicAct's saved result has to be passed back to AddPicAct by hand; without this step
        // the photo would stay untyped.
        returnResult(type, addPic);
        return addPic;
    }

    @Test
    public void aPickedPhotoIsUploadedAsCoverAndDeleted() throws Exception {
        JSONObject house = createHouse("海棠湾");
        HouseDetailAct detail = openFromHousesTab("海棠湾");
        AddPicAct addPic = pickCover(detail, photo("cover.jpg", 0xFF4A90D9));
        AppHost.snap(addPic, "photo-add-cover");
        addPic.findViewById(R.id.tv_upload).performClick();
        // Only the end of the stored path is compared, since the server keeps cover_image as a
        // path ending in the file name.
        assertTrue("the cover is stored", AppHost.waitFor(() -> house.getString("cover_image").endsWith("cover.jpg")));
        // AddPicAct closes itself once the upload succeeds, and the detail then counts one photo
        // ("照片1").
        assertTrue(AppHost.waitFor(addPic::isFinishing));
        assertTrue("the detail shows the photo", AppHost.waitFor(() -> "照片1".equals(text(detail, R.id.tv_pic_num))));
        AppHost.idle(1000);
        AppHost.snap(detail, "photo-detail-cover");

        // Tapping the cover opens ImageManagerAct, where the cover shows in its own ll_fengmian
        // section.
        detail.findViewById(R.id.iv_cover_image).performClick();
        Activity manager = AppHost.next();
        assertTrue(manager instanceof ImageManagerAct);
        assertTrue(AppHost.waitFor(() -> manager.findViewById(R.id.ll_fengmian).isShown()));
        AppHost.snap(manager, "photo-manager");
        manager.findViewById(R.id.iv_cover_image).performClick();
        Activity look = AppHost.next();
        assertTrue(look instanceof LookPicAct);
        // For a cover, LookPicAct's right button reads "删除" and deletes after the confirm popup;
        // for a typed photo it reads "编辑".
        assertEquals("删除", text(look, R.id.tv_right));
        look.findViewById(R.id.tv_right).performClick();
        popup().findViewById(R.id.tv_queding).performClick();
        // A deleted cover is stored as an empty string, which the manager's empty view and the
        // detail's no-image view then reflect.
        assertTrue("the cover is deleted", AppHost.waitFor(() -> "".equals(house.getString("cover_image"))));
        assertTrue(AppHost.waitFor(look::isFinishing));
        assertTrue(AppHost.waitFor(() -> manager.findViewById(R.id.view_empty).isShown()));
        assertTrue(AppHost.waitFor(() -> detail.findViewById(R.id.ll_no_img).isShown()));
    }

    @Test
    public void photosAreAddedWithATypeRetypedAndDeleted() throws Exception {
        JSONObject house = createHouse("紫薇园");
        HouseDetailAct detail = openFromHousesTab("紫薇园");
        AddPicAct addPic = pickTyped(detail, photo("room.jpg", 0xFFD9A04A), "卧室");
        // The chosen type is shown on the photo in AddPicAct before anything is uploaded.
        assertTrue(ListingSteps.find(addPic.getWindow().getDecorView(), "卧室") != null);
        addPic.findViewById(R.id.tv_upload).performClick();
        assertTrue("the photo is stored with its type", AppHost.waitFor(() -> house.getJSONArray("housingImageManage").size() == 1));
        // "卧室" is stored as image_type "2"; the retype below to "厨房" is checked as "3".
        assertEquals("2", house.getJSONArray("housingImageManage").getJSONObject(0).getString("image_type"));
        assertTrue(AppHost.waitFor(() -> "照片1".equals(text(detail, R.id.tv_pic_num))));

        detail.findViewById(R.id.iv_cover_image).performClick();
        Activity manager = AppHost.next();
        assertTrue(AppHost.waitFor(() -> ListingSteps.find(manager.getWindow().getDecorView(), "卧室") != null));
        AppHost.snap(manager, "photo-manager-grid");
        ((RecyclerView) manager.findViewById(R.id.recycler)).getChildAt(0).performClick();
        Activity look = AppHost.next();
        assertEquals("编辑", text(look, R.id.tv_right));
        look.findViewById(R.id.tv_right).performClick();
        Activity edit = AppHost.next();
        assertTrue(AppHost.waitFor(() -> ListingSteps.find(edit.getWindow().getDecorView(), "厨房") != null));
        tap(edit.findViewById(R.id.recycler), "厨房");
        edit.findViewById(R.id.tv_baocun).performClick();
        assertTrue("the type is changed", AppHost.waitFor(() -> "3".equals(house.getJSONArray("housingImageManage").getJSONObject(0).getString("image_type"))));
        assertTrue(AppHost.waitFor(() -> ListingSteps.find(manager.getWindow().getDecorView(), "厨房") != null));

        // For this photo the right button opens a further screen, where iv_clear and then the
        // confirm popup delete it.
        look.findViewById(R.id.tv_right).performClick();
        Activity delete = AppHost.next();
        delete.findViewById(R.id.iv_clear).performClick();
        popup().findViewById(R.id.tv_queding).performClick();
        // The delete is confirmed by an empty housingImageManage array, and the detail then shows
        // its no-image view.
        assertTrue("the photo is deleted", AppHost.waitFor(() -> house.getJSONArray("housingImageManage").isEmpty()));
        assertTrue(AppHost.waitFor(look::isFinishing));
        assertTrue(AppHost.waitFor(() -> detail.findViewById(R.id.ll_no_img).isShown()));
    }

    @Test
    public void aTypedPhotoKeepsItsTypeWhenMoreArePicked() throws Exception {
        JSONObject house = createHouse("木棉里");
        HouseDetailAct detail = openFromHousesTab("木棉里");
        AddPicAct addPic = pickTyped(detail, photo("hall.jpg", 0xFF4AD98A), "卧室");
        // A second photo is picked after the first was typed, to show that picking more does not
        // reset the first photo's type.
        tap(addPic.findViewById(R.id.recycler), "添加图片");
        pick(addPic, photo("yard.jpg", 0xFF8A4AD9));
        addPic.findViewById(R.id.tv_upload).performClick();
        assertTrue(AppHost.waitFor(() -> house.getJSONArray("housingImageManage").size() == 2));
        // Photos are looked up by file name rather than position, since the order of the stored
        // array is not checked.
        JSONObject hall = house.getJSONArray("housingImageManage").stream().map(JSONObject.class::cast)
                .filter(i -> i.getString("image").endsWith("hall.jpg")).findFirst().get();
        assertEquals("2", hall.getString("image_type"));
    }

    @Test
    public void anUploadTheStandInRefusesLeavesTheCoverAsItWas() throws Exception {
        JSONObject house = createHouse("银杏苑");
        HouseDetailAct detail = openFromHousesTab("银杏苑");
        // The image is created as a real file and deleted after picking, so at upload time the
        // file the screen holds no longer exists.
        File gone = photo("gone.jpg", 0xFF888888);
        AddPicAct addPic = pickCover(detail, gone);
        assertTrue(gone.delete());
        addPic.findViewById(R.id.tv_upload).performClick();
        // The upload is refused with a toast asking for a picture, AddPicAct stays open, and the
        // cover stays empty.
        assertTrue(AppHost.waitFor(() -> "请选择要上传的图片".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(addPic.isFinishing());
        assertEquals("", house.getString("cover_image"));
        View noImage = detail.findViewById(R.id.ll_no_img);
        assertTrue(noImage.isShown());
    }
}
