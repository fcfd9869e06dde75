// Stand-in for androidx.fragment's special-effect info: the effect an animation belongs to.
package androidx.fragment.app;

public final class SpecialEffectsInfo {
    public boolean completed;

    /** Completes the effect. */
    public void completeSpecialEffect() {
        completed = true;
    }
}
