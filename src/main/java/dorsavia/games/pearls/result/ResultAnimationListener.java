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

  /**
   * Runs when the level-score animation ends. It moves from the level label to the final-score
   * label and starts the bonus tally from the scene's current bonusScore.
   */
  @Override
  public final void a(org.anddev.andengine.f.a.f entity, Object obj) {
    org.anddev.andengine.d.a.h sizeDown = new org.anddev.andengine.d.a.h(0.5F);
    scene.levelScoreLabel.a(sizeDown);

    org.anddev.andengine.d.a.g sizeUp = new org.anddev.andengine.d.a.g(0.5F);
    scene.finalScoreLabel.a(sizeUp);

    v delayedSizeUp = new v(new org.anddev.andengine.d.a.h(0.5F), new org.anddev.andengine.d.a.g(0.5F));
    scene.scoreText.a(delayedSizeUp);
    scene.bonusTallying = true;
    SoundManager.getInstance().playSound("HARP");
  }
}
