/*
 * Listener passed to the 0.5 s modifier that ResultScene attaches to levelScoreLabel once the
 * level-score tally reaches its target. Its two-argument callback gives both labels and scoreText
 * new 0.5 s modifiers and starts the bonus tally.
 */
package dorsavia.games.pearls.result;

import org.anddev.andengine.d.a.v;

import dorsavia.games.pearls.SoundManager;

final class ResultAnimationListener implements org.anddev.andengine.d.a.j {
  final ResultScene scene;

  ResultAnimationListener(ResultScene resultScene) {
    scene = resultScene;
  }

  @Override
  public final void a(Object obj) {
  }

  @Override
  public final void a(org.anddev.andengine.f.a.f modifier, Object obj) {
    org.anddev.andengine.d.a.h fadeOut = new org.anddev.andengine.d.a.h(0.5F);
    scene.levelScoreLabel.a(fadeOut);

    org.anddev.andengine.d.a.g fadeIn = new org.anddev.andengine.d.a.g(0.5F);
    scene.finalScoreLabel.a(fadeIn);

    v fadeOutThenIn = new v(new org.anddev.andengine.d.a.h(0.5F), new org.anddev.andengine.d.a.g(0.5F));
    scene.scoreText.a(fadeOutThenIn);
    // Setting this flag makes ResultScene.e count bonusScore up toward maxScore on later frames.
    // scoreTallying is already false here, so that branch is taken.
    scene.bonusTallying = true;
    SoundManager.getInstance().playSound("HARP");
  }
}
