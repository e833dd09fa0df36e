/*
 * A base screen whose show builds fresh Logic, an orthographic camera and a 720 by 1280 fit
 * viewport, then runs the subclass's init and input setup. Each render clears to black and, unless
 * paused, fills the world area with backgroundColor and runs the logic pass. Paused starts true,
 * so nothing but black is drawn until setPaused(false) is called.
 */
package ahmed.jamal.Application.Screen;

import ahmed.jamal.Application.Logic.Logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public abstract class ApplicationScreen extends ScreenAdapter {

    public OrthographicCamera camera;
    public Viewport viewport;

    public final SpriteBatch batch;
    final ShapeRenderer shapeRenderer;

    public boolean paused = true;

    public Logic logic;
    public Color backgroundColor = Color.valueOf("#101010");

    public ApplicationScreen(SpriteBatch batch,final ShapeRenderer shapeRenderer) {
        this.batch = batch;
        this.shapeRenderer = shapeRenderer;
    }

    @Override
    public void show() {

        // A new Logic is made on every show, so calling show again starts from empty lists.
        logic = new Logic(this);

        ShaderProgram.pedantic = false;

        this.camera = new OrthographicCamera();
        this.camera.setToOrtho(false);

        this.viewport = new FitViewport(20 * 36, 64 * 20, camera);
        // Passing true centers the camera on the world.
        this.viewport.apply(true);

        init();

        updateInputProcessor();
    }

    abstract public void init();

    abstract public void updateInputProcessor();

    @Override
    public void resize(final int width, final int height) {
        viewport.update(width, height);
    }

    public void Clear() {
        // This clears to black; only the world rectangle later gets backgroundColor, so bars the
        // fit viewport leaves outside it stay black.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_DEPTH_BUFFER_BIT | GL20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void render(final float delta) {

        Clear();

        if (!paused) {
            camera.update();

            shapeRenderer.setProjectionMatrix(camera.combined);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(backgroundColor);
            shapeRenderer.rect(0, 0, 20 * 36, 64 * 20);
            shapeRenderer.end();

            batch.setProjectionMatrix(camera.combined);

            logic.update(batch, delta);
        }
    }

    /**
     * One shared vector: each unProject call overwrites the previous result, so copy it before
     * calling again.
     */
    Vector3 touch = new Vector3();
    public Vector3 unProject(float x,float y) {
        touch.set(x, y, 0);
        viewport.unproject(touch);
        return touch;
    }

    @Override
    public void dispose() {
        // This is null when show never ran.
        if(logic != null)
            logic.dispose();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
