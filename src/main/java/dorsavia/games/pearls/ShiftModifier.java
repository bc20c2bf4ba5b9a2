package dorsavia.games.pearls;

import org.anddev.andengine.d.a.w;
import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.c_2;

public final class ShiftModifier extends w {

	// moves the item vertically by the given shift
	@Override
	protected final void a(final Object pItem, final float pShift) {
		c_2 entity; 
		// pItem must be both a c_2 and a b, or the casts throw ClassCastException.
		final c_2 shiftedEntity = (entity = (c_2)pItem);
		float shiftedY = ((b)entity).f();	
		shiftedY += pShift;
		((b)shiftedEntity).h(shiftedY);
	}
	
	public ShiftModifier(float numLoops) {
		super(0.1f, numLoops);
	}
	


}
