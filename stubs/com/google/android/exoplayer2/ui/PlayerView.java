// Stand-in for ExoPlayer 2's ui.PlayerView: a frame for a player's video. Its controls are the
// views laid out inside it; the ones with the ids exo_play and exo_pause start and pause the
// player set on it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private Player player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
        bindControl("exo_play", true);
        bindControl("exo_pause", false);
    }

    private void bindControl(String idName, boolean play) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View control = id == 0 ? null : findViewById(id);
        if (control != null) control.setOnClickListener(v -> {
            if (player != null) player.setPlayWhenReady(play);
        });
    }
}
