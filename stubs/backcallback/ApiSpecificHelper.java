// Stand-in for material's back-callback helper on API 34 and up; only constructed here.
package backcallback;

public final class ApiSpecificHelper {
}
