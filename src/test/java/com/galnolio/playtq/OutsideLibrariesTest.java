package com.galnolio.playtq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.sumimakito.awesomeqr.AwesomeQrRenderer;
import com.github.sumimakito.awesomeqr.option.RenderOption;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Section;
import com.xwray.groupie.kotlinandroidextensions.Item;
import com.xwray.groupie.kotlinandroidextensions.ViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** The stand-ins of outside libraries (stubs/) do the work their callers in the app expect. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutsideLibrariesTest {

    @Test
    public void qrCodeRendersContentThatZxingReadsBack() throws Exception {
        RenderOption option = new RenderOption();
        option.setContent("https://app.quizapp.example/user/ada");
        option.setSize(400);
        option.setBorderWidth(20);
        option.setEcl(ErrorCorrectionLevel.Q);
        option.setPatternScale(0.99f);
        Bitmap qr = AwesomeQrRenderer.render(option).getBitmap();

        int[] pixels = new int[400 * 400];
        qr.getPixels(pixels, 0, 400, 0, 0, 400, 400);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(400, 400, pixels)));
        assertEquals("https://app.quizapp.example/user/ada", new MultiFormatReader().decode(image).getText());
        assertEquals(0xFFFFFFFF, qr.getPixel(10, 10));
    }

    @Test
    public void groupAdapterShowsSectionsAndTheirUpdates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setItemAnimator(null);
        GroupAdapter<com.xwray.groupie.ViewHolder> adapter = new GroupAdapter<>();
        list.setAdapter(adapter);
        activity.setContentView(list);

        Section section = new Section();
        section.setHeader(new Row("comment"));
        section.add(new Row("reply 1"));
        adapter.add(section);
        adapter.add(new Row("last"));
        assertEquals(Arrays.asList("comment", "reply 1", "last"), shown(list));

        section.add(new Row("reply 2"));
        section.setHeader(new Row("edited comment"));
        assertEquals(Arrays.asList("edited comment", "reply 1", "reply 2", "last"), shown(list));

        section.remove(section.getGroup(1));
        adapter.removeGroup(1);
        assertEquals(Arrays.asList("edited comment", "reply 2"), shown(list));
    }

    @Test
    public void cropperReturnsThePickedImageCutToTheAskedAspectRatio() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent request = CropImage.activity().setAspectRatio(2, 1).getIntent(host);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, request).setup().get();
        ShadowActivity shadow = shadowOf(cropper);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        File picked = new File(cropper.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(300, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Uri cropped = CropImage.getActivityResult(shadow.getResultIntent()).getUri();
        Bitmap image = BitmapFactory.decodeStream(cropper.getContentResolver().openInputStream(cropped));
        assertEquals(300, image.getWidth());
        assertEquals(150, image.getHeight());
    }

    private static java.util.List<String> shown(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return texts;
    }

    /** A Groupie row on Android's one-line list item layout. */
    private static class Row extends Item {
        private final String text;

        Row(String text) {
            this.text = text;
        }

        @Override
        public void bind(ViewHolder viewHolder, int position) {
            ((TextView) viewHolder.getContainerView().findViewById(android.R.id.text1)).setText(text);
        }

        @Override
        public int getLayout() {
            return android.R.layout.simple_list_item_1;
        }
    }
}
