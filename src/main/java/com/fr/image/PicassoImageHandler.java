/*
 * Builds Picasso requests from the factory's shared Picasso. Url loads get the loading and error
 * placeholders, while avatar and banner loads use their own colour for both. Round and circle
 * loads add a RoundTransformation, and drawable-id loads go without placeholders.
 */
package com.fr.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/**
 * ImageHandler over Picasso: plain, height-bound, round-cornered and circular pictures, with the
 * factory's placeholders. obj is the context when it is one, else the view's context is used.
 */
public class PicassoImageHandler implements ImageHandler {
    private final PicassoImageFactory factory;

    public PicassoImageHandler(PicassoImageFactory factory) {
        this.factory = factory;
    }

    private static Context context(Object obj, ImageView view) {
        // Any non-Context obj, including null, falls back to the view's context.
        return obj instanceof Context ? (Context) obj : view.getContext();
    }

    private RequestCreator request(Context context, String url) {
        // A blank url becomes null. Picasso then shows the placeholder and makes no request, so
        // the error drawable is not shown for it.
        String u = url == null || url.trim().isEmpty() ? null : url;
        return factory.picasso(context).load(u)
                .placeholder(factory.getLoadingPic(context))
                .error(factory.getErrorPic(context));
    }

    @Override
    public void loadImage(Object obj, ImageView view, String url) {
        request(context(obj, view), url).into(view);
    }

    @Override
    public void loadImageByWrap(Object obj, int wrap, ImageView view, String url) {
        RequestCreator r = request(context(obj, view), url);
        if (wrap > 0) {
            // A width of 0 lets Picasso scale the width to keep the aspect ratio at a height of
            // wrap px.
            r.resize(0, wrap);
        }
        r.into(view);
    }

    @Override
    public void loadImage(Object obj, ImageView view, int drawableId) {
        // Drawable-id loads set no placeholder or error drawable.
        factory.picasso(context(obj, view)).load(drawableId).into(view);
    }

    @Override
    public void loadRoundImage(Object obj, ImageView view, String url, float withRound) {
        request(context(obj, view), url).transform(new RoundTransformation(withRound)).into(view);
    }

    @Override
    public void loadRoundImage(Object obj, ImageView view, int drawableId, float withRound) {
        factory.picasso(context(obj, view)).load(drawableId).transform(new RoundTransformation(withRound)).into(view);
    }

    @Override
    public void loadCircleImage(Object obj, ImageView view, String url) {
        // Radius -1 selects the circle crop in RoundTransformation.
        request(context(obj, view), url).transform(new RoundTransformation(-1)).into(view);
    }

    @Override
    public void loadCircleImage(Object obj, ImageView view, int drawableId) {
        factory.picasso(context(obj, view)).load(drawableId).transform(new RoundTransformation(-1)).into(view);
    }

    @Override
    public void loadAvatarImage(Object obj, ImageView view, String url) {
        Context context = context(obj, view);
        String u = url == null || url.trim().isEmpty() ? null : url;
        // The avatar colour is used as both placeholder and error, and the circle crop is applied
        // to the loaded picture.
        factory.picasso(context).load(u)
                .placeholder(factory.getAvatarPic(context))
                .error(factory.getAvatarPic(context))
                .transform(new RoundTransformation(-1))
                .into(view);
    }

    @Override
    public void loadBannerImage(Object obj, ImageView view, String url) {
        Context context = context(obj, view);
        String u = url == null || url.trim().isEmpty() ? null : url;
        // The banner colour serves as both placeholder and error, with no transformation.
        factory.picasso(context).load(u)
                .placeholder(factory.getBannerPic(context))
                .error(factory.getBannerPic(context))
                .into(view);
    }

    /** Rounds the corners by radius px; a negative radius crops to a circle. */
    static class RoundTransformation implements Transformation {
        private final float radius;

        RoundTransformation(float radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            // A positive radius rounds the corners of the full bitmap. A negative radius first
            // takes a centred square and then draws it with half its side as the radius.
            int w = source.getWidth();
            int h = source.getHeight();
            Bitmap squared = source;
            if (radius < 0) {
                int size = Math.min(w, h);
                // Centre crop: a 200x100 source gives a 100x100 square starting at x 50.
                squared = Bitmap.createBitmap(source, (w - size) / 2, (h - size) / 2, size, size);
                w = h = size;
            }
            Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // For the square, half the side as the corner radius turns the rounded rectangle into
            // a circle.
            float r = radius < 0 ? w / 2f : radius;
            new Canvas(out).drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
            // Picasso expects the source to be recycled when a new bitmap is returned. The
            // intermediate square is recycled too, but only when it is a separate bitmap.
            if (squared != source) squared.recycle();
            source.recycle();
            return out;
        }

        @Override
        public String key() {
            // The key includes the radius, so Picasso caches each radius and the circle as
            // separate results.
            return "round(" + radius + ")";
        }
    }
}
