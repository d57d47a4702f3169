/*
 * Stand-in for PictureSelector v2 (com.luck.picture.lib): only the members this app calls. It
 * does the library's work through Android's own picker and camera: forResult starts
 * ACTION_GET_CONTENT (ACTION_PICK where no app answers it) or ACTION_IMAGE_CAPTURE with the
 * caller's request code, and obtainMultipleResult turns the returned Intent into files.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts a pick ({@link #create}) and reads its result ({@link #obtainMultipleResult}).
 */
public final class PictureSelector {

    /** Application context, kept for copying content URIs in obtainMultipleResult. */
    static Context sAppContext;
    /** The pick started last, whose result obtainMultipleResult reads. */
    static PictureSelectionModel sPending;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sAppContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /**
     * Picks existing files of the given kind (PictureMimeType).
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(mActivity, chooseMode, false);
    }

    /**
     * Takes a new photo with the camera.
     */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(mActivity, chooseMode, true);
    }

    /**
     * The files chosen in the pick that produced {@code data}: the camera photo, or every
     * file: / content: URI of the Intent (content is copied to a cache file). For a multiple
     * gallery pick the selection handed in with selectionData comes first, and the list is cut at
     * maxSelectNum. Never null.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel pick = sPending;
        sPending = null;
        Context context = sAppContext;
        if (context == null) {
            return result;
        }
        try {
            if (pick != null && pick.camera) {
                File out = new File(pick.cameraDir(context), "IMG_" + System.currentTimeMillis() + ".jpg");
                if (pick.cameraUri != null) {
                    copy(context.getContentResolver(), pick.cameraUri, out);
                    // The photo now lives in the app's folder; the gallery entry made for the
                    // camera is removed.
                    context.getContentResolver().delete(pick.cameraUri, null, null);
                } else if (data != null && data.getExtras() != null
                        && data.getExtras().get("data") instanceof Bitmap) {
                    // The camera answered with its preview bitmap only.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    OutputStream os = new FileOutputStream(out);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                    } finally {
                        os.close();
                    }
                }
                if (out.length() > 0) {
                    result.add(media(out.getAbsolutePath()));
                } else {
                    out.delete();
                }
                return result;
            }
            if (pick != null && pick.multiple && pick.selection != null) {
                result.addAll(pick.selection);
            }
            if (data != null) {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                for (int i = 0; i < uris.size(); i++) {
                    String path = toFilePath(context, uris.get(i), i);
                    if (path != null) {
                        result.add(media(path));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pick != null && pick.maxSelectNum > 0 && result.size() > pick.maxSelectNum) {
            return new ArrayList<>(result.subList(0, pick.maxSelectNum));
        }
        return result;
    }

    private static LocalMedia media(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        return media;
    }

    /**
     * A file: URI gives its path; a content: URI is copied into the cache folder.
     */
    private static String toFilePath(Context context, Uri uri, int index) throws Exception {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    name = new File(cursor.getString(0)).getName();
                }
            } finally {
                cursor.close();
            }
        }
        if (name == null || name.isEmpty()) {
            name = "IMG.jpg";
        }
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + index + "_" + name);
        copy(resolver, uri, out);
        return out.getAbsolutePath();
    }

    private static void copy(ContentResolver resolver, Uri uri, File out) throws Exception {
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new java.io.FileNotFoundException(uri.toString());
        }
        try {
            OutputStream os = new FileOutputStream(out);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    os.write(buf, 0, n);
                }
            } finally {
                os.close();
            }
        } finally {
            in.close();
        }
    }
}
