// Stand-in for AppCompat's TwilightManager state; only constructed here.
package nightmode;

public final class LocationListenerSet {
}
