/*
 * Posted by openInstructions: sets instructionsScene on the engine, runs showPage for currentPage,
 * repeats the page-0 text calls, and moves nextButton and homeButton to that page's slots.
 */
package dorsavia.games.pearls;

final class ShowInstructionsTask implements Runnable {

	@Override
	public void run() {
		InstructionsScene.engine.a(InstructionsScene.instructionsScene);
		InstructionsScene.showPage(InstructionsScene.currentPage);
		InstructionsScene.swipeHintShadow.i();
		InstructionsScene.swipeHintShadow.a(0, 0, 0);
		InstructionsScene.swipeHintText.i();
		InstructionsScene.swipeHintText.a(1, 1, 0);		

		InstructionsScene.nextButton.a_(InstructionsScene.currentPage
				* 480 + 380, 600.0F);

		InstructionsScene.homeButton.a_(InstructionsScene.currentPage * 480
				+ 193, 600.0F);

	}

}
