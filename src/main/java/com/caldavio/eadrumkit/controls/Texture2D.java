/*
 * A drum-kit piece drawn as an image, placed inside a given parent layout at the pixel margins and
 * size taken from a DataTexture, with a mirrored placement and image for the flipped side. The
 * constructor inflates the view, picks the image, sets the margins and adds itself to the parent.
 * Afterwards kick plays a loaded animation on the image, setFlip toggles between the two sides,
 * and setImage swaps the picture. Mirroring uses the mirror resource when one is given, and
 * otherwise flips the current bitmap horizontally with a scaling matrix.
 */
package com.caldavio.eadrumkit.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.caldavio.eadrumkit.R;
import com.caldavio.eadrumkit.core.DataTexture;

public class Texture2D extends FrameLayout {
    ImageView imgTexture;
    Animation kickAnimation;
    /**
     * Left margin for the normal side, the shared top margin, and the left margin for the flipped
     * side, all in pixels.
     */
    private int left, top, leftFlip;
    private boolean isFlip;
    private int resourceId;
    /**
     * A value of 0 means no mirror image is given, and the bitmap is flipped in code instead.
     */
    private int resourceFlipId;

    public Texture2D(Context context, ViewGroup layout, DataTexture dataTexture){
        super(context);
        // Create local datas
        left = dataTexture.Left;
        top = dataTexture.Top;
        leftFlip = dataTexture.LeftFlip;
        int width = dataTexture.Width;
        int height = dataTexture.Height;
        isFlip = dataTexture.IsFlip;
        resourceId = dataTexture.ResourceId;
        resourceFlipId = dataTexture.ResourceFlipId;

        // Create view
        LayoutInflater.from(context).inflate(R.layout.control_texture, this);
        // Loaded once and replayed by each kick.
        kickAnimation = AnimationUtils.loadAnimation(context, R.anim.kick);

        // Create image
        imgTexture = findViewById(R.id.imgTexture);
        // A flipped piece with a mirror resource starts on that image. Any other piece starts on
        // the normal image, which is mirrored below when flipped.
        if(isFlip){
            // Check if pic is mirror
            if(resourceFlipId != 0)
                imgTexture.setImageResource(resourceFlipId);
            else
                imgTexture.setImageResource(resourceId);
        }
        else
            imgTexture.setImageResource(resourceId);

        // Set margin
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The same width and height are given to the image further down, so the frame and the
        // image match.
        params.width = dataTexture.Width;
        params.height = dataTexture.Height;

        if(isFlip)
            params.setMargins(leftFlip, top, 0, 0);
        else
            params.setMargins(left, top, 0, 0);

        // Flip image if not mirror
        if(isFlip) {
            // The drawable is cast to BitmapDrawable to reach its pixels. If it is null, the
            // constructor returns here, before sizing the image and before adding the view to the
            // parent.
            if(resourceFlipId == 0) {
                BitmapDrawable img_drawable = (BitmapDrawable) imgTexture.getDrawable();
                if(img_drawable == null)
                    return;
                Bitmap b = img_drawable.getBitmap();

                // Create the new flipped image and set it back to the ImageView
                int bmpWidth = b.getWidth();
                int bmpHeight = b.getHeight();
                Matrix matrix = new Matrix();

                // Create a matrix for the manipulation
                matrix.preScale(-1.0f, 1.0f);

                Bitmap mirrorBitmap = Bitmap.createBitmap(b, 0, 0, bmpWidth, bmpHeight, matrix, true);
                imgTexture.setImageBitmap(mirrorBitmap);
            }
            else {
                if (isFlip)
                    imgTexture.setImageResource(resourceFlipId);
                else
                    imgTexture.setImageResource(resourceId);
            }
        }

        // Set image size
        ViewGroup.LayoutParams imgParams = imgTexture.getLayoutParams();
        if (imgParams != null) {
            imgParams.width = width;
            imgParams.height = height;
        }

        // Add to parent container
        layout.addView(this, params);
    }

    // Kick
    public void kick() {
        // Each call starts the shared animation over on the image.
        imgTexture.startAnimation(kickAnimation);
    }

    // Flip
    public void setFlip() {
        // Toggled first, so the branches below pick the image and margin for the new side.
        isFlip = !isFlip;

        // Flip image if not mirror
        if(resourceFlipId == 0) {
            BitmapDrawable img_drawable = (BitmapDrawable) imgTexture.getDrawable();
            if(img_drawable == null)
                return;
            Bitmap b = img_drawable.getBitmap();

            // Create the new flipped image and set it back to the ImageView
            int bmpWidth = b.getWidth();
            int bmpHeight = b.getHeight();
            Matrix matrix = new Matrix();

            // Create a matrix for the manipulation
            matrix.preScale(-1.0f, 1.0f);

            Bitmap mirrorBitmap = Bitmap.createBitmap(b, 0, 0, bmpWidth, bmpHeight, matrix, true);
            imgTexture.setImageBitmap(mirrorBitmap);
        }
        else {
            if (isFlip)
                imgTexture.setImageResource(resourceFlipId);
            else
                imgTexture.setImageResource(resourceId);
        }

        // Set margin, keeping the width and height given at placement
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        if(isFlip)
            params.setMargins(leftFlip, top, 0, 0);
        else
            params.setMargins(left, top, 0, 0);

        this.setLayoutParams(params);
    }

    // Change texture
    public void setImage(int resourceId) {
        // Sets the picture as given, with no mirroring applied for the current side.
        imgTexture.setImageResource(resourceId);
    }
}
