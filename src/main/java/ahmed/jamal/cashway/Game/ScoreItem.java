/*
 * Binds one leaderboard entry to a row view. The constructor finds the row's child views and hides
 * the row; fillData sets the title, player name, display score and avatar, then shows the row.
 */
package ahmed.jamal.cashway.Game;

import ahmed.jamal.cashway.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.leaderboard.LeaderboardScore;

public class ScoreItem {
    public ScoreItem(LinearLayout view) {
        this.view = view;
        image = view.findViewById(R.id.image);
        title = view.findViewById(R.id.title);
        name = view.findViewById(R.id.name);
        score = view.findViewById(R.id.score);
        // Hidden until fillData has real data to show.
        this.view.setVisibility(View.GONE);
    }
    public ImageView image;
    public TextView title;
    public TextView name;
    public TextView score;
    LinearLayout view;
    public void fillData(LeaderboardScore score, String title){
        this.title.setText(title);
        this.name.setText(score.getScoreHolderDisplayName());
        this.score.setText(score.getDisplayScore());
        // ImageManager loads the score holder's icon from its URI into the image view, separately
        // from the text fields set above.
        ImageManager im = ImageManager.create(image.getContext());
        im.loadImage(this.image, score.getScoreHolderIconImageUri());
        view.setVisibility(View.VISIBLE);
    }
}
