/*
 * Gives the player a CropRenderView that wraps a new TextureRenderView, so every video is shown
 * filled and cropped around its centre.
 */
package app.render;

import android.content.Context;

import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 *
 * 居中裁剪渲染视图工厂类
 */
public class CropRenderViewFactory extends RenderViewFactory {


    public static CropRenderViewFactory create(){
        return new CropRenderViewFactory();
    }


    @Override
    public xyz.doikki.videoplayer.render.IRenderView createRenderView(Context context) {
        // Makes a new texture view and wrapper on each call.
        return new CropRenderView(new TextureRenderView(context));
    }
}
