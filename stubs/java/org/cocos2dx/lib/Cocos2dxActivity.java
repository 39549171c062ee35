// Stand-in for the cocos2d-x engine's activity (the engine is not in this repo): it only shows
// the GL view that onCreateView() returns, so that the game's activity can run.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine also sets a renderer here; this stub doesn't.
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
