package dorsavia.games.pearls;

/**
 * A layer that creates its entity list with a preset size of 80.
 */
public final class LimitedLayer extends org.anddev.andengine.d.a_2 {

    private final int initialCapacity = 80;

    public LimitedLayer() {
    }

    @Override
    public final void b(org.anddev.andengine.d.c_2 pEntity){
        // The list is created on the first add with 80 passed to its constructor; this method
        // rejects no entity past 80.
        if(this.f == null) {
            this.f = new org.anddev.andengine.f.g(initialCapacity);
        }
        this.f.add(pEntity);
        pEntity.a(this);

    }

}
