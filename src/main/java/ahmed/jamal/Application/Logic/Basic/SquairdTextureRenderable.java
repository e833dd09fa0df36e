/*
 * A square runner drawn from a texture at a position and side length, which can test axis-aligned
 * overlap against another square.
 */
package ahmed.jamal.Application.Logic.Basic;

import ahmed.jamal.Application.Logic.Model.Renderable;
import ahmed.jamal.Application.Logic.Model.Runner;
import ahmed.jamal.Application.utilit.UpdatableArray;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class SquairdTextureRenderable extends Renderable {

    public float x, y, size;
    public Texture texture;

    public SquairdTextureRenderable(UpdatableArray<Runner> Mom, Texture texture, float x, float y, float size) {
        super(Mom);
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.size = size;
    }

    public SquairdTextureRenderable(UpdatableArray<Runner> Mom, Texture texture, float x, float y) {
        super(Mom);
        this.texture = texture;
        this.x = x;
        this.y = y;
        // The side length defaults to the texture's pixel width and ignores its height, so a
        // non-square image is drawn stretched to a square.
        this.size = texture.getWidth();
    }

    @Override
    public void render(SpriteBatch batch) {
        batch.draw(texture, x, y, size, size);
    }

    public boolean overlaps(float o_x,float o_y,float o_size) {
        // Strict inequalities mean squares that only share an edge do not overlap: x 0 with size
        // 10 against o_x 10 gives 10 > 10, which is false.
        return (x < o_x + o_size && x + size > o_x && y < o_y + o_size && y + size > o_y);
    }


}
