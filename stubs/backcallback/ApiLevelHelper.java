// Stand-in for material's back-callback helper on API 33; only constructed here.
package backcallback;

public final class ApiLevelHelper {
}
