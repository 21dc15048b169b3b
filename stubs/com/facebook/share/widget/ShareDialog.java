// Stand-in for the Facebook SDK's ShareDialog (Facebook's share screen is not rebuilt here): saves
// the photos to the device's pictures and hands them, with the first caption, to the Facebook app
// through Android's share intent.
package com.facebook.share.widget;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookException;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import java.util.ArrayList;

public class ShareDialog {
    public static void show(Fragment fragment, SharePhotoContent content) {
        ArrayList<Uri> images = new ArrayList<>();
        String caption = null;
        for (SharePhoto photo : content.getPhotos()) {
            String saved = MediaStore.Images.Media.insertImage(fragment.requireContext().getContentResolver(),
                    photo.getBitmap(), "Shared photo", photo.getCaption());
            if (saved == null) throw new FacebookException("Could not save the photo to share");
            images.add(Uri.parse(saved));
            if (caption == null) caption = photo.getCaption();
        }
        fragment.startActivity(new Intent(Intent.ACTION_SEND_MULTIPLE)
                .setType("image/*")
                .setPackage("com.facebook.katana")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, images)
                .putExtra(Intent.EXTRA_TEXT, caption));
    }
}
