/*
 * Posted by closeInstructions; passes pageContainer 240,400, the values initScene constructs it
 * with.
 */
package dorsavia.games.pearls;

final class HideInstructionsTask implements Runnable {

	@Override
	public void run() {
		InstructionsScene.pageContainer.j();
		InstructionsScene.pageContainer.a_(240.0F, 400.0F);
		InstructionsScene.handPointer.j();


	}
}
