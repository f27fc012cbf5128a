package app.render;

import android.content.Context;

import com.dueeeke.videoplayer.render.RenderViewFactory;
import com.dueeeke.videoplayer.render.TextureRenderView;

/**
 *
 * 居中裁剪渲染视图工厂类
 */
public class CropRenderViewFactory extends RenderViewFactory {


    public static CropRenderViewFactory create(){
        return new CropRenderViewFactory();
    }


    @Override
    public com.dueeeke.videoplayer.render.IRenderView createRenderView(Context context) {
        // Each call wraps a new TextureRenderView, so centre crop applies whenever a valid video
        // size arrives.
        return new CropRenderView(new TextureRenderView(context));
    }
}
