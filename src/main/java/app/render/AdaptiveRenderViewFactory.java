/*
 * Gives the player an AdaptiveRenderView that wraps a new TextureRenderView, so each video gets a
 * scale type chosen from its own size.
 */
package app.render;

import android.content.Context;

import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * 
 * 自适应模式工厂类
 */
public class AdaptiveRenderViewFactory extends RenderViewFactory {


    public static AdaptiveRenderViewFactory create(){
        return new AdaptiveRenderViewFactory();
    }


    @Override
    public xyz.doikki.videoplayer.render.IRenderView createRenderView(Context context) {
        // Makes a new texture view and wrapper on each call; nothing is shared between players.
        return new AdaptiveRenderView(new TextureRenderView(context));
    }
}
