/*
 * Tests FilamentHelper in three roles. It is the fragment store of a FragmentManager stub, which
 * links it to the manager's retained-fragment model through tertiary. It is an animation-cancel
 * callback built from a view, its parent and a special effect. It is also a ContentSource built
 * from two URIs and a description. A static API check is expected to throw under the SDK the tests
 * run on.
 */
package braverio.acerfid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStateManager;
import androidx.fragment.app.SpecialEffectsInfo;

import inputcontent.ContentSource;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilamentHelperFragmentsTest {
    private final FragmentManager fm = new FragmentManager();
    private final FilamentHelper s = fm.fragmentStore;
    private final Fragment a = new Fragment(), b = new Fragment();

    @Test
    public void addFragmentOnceAndAddedListCopies() {
        assertEquals(List.of(), s.getFragments());
        s.addFragment(a);
        assertTrue(a.added);
        // The list taken here must not grow when b is added, so getFragments hands out a copy.
        List<?> added = s.getFragments();
        s.addFragment(b);
        assertEquals(List.of(a), added);
        assertThrows(IllegalStateException.class, () -> s.addFragment(a));
        assertEquals(List.of(a, b), s.getFragments());
    }

    @Test
    public void activeFragmentsFoundByIdAndWhoAndRemovedToNull() {
        Fragment c = new Fragment();
        FragmentStateManager first = new FragmentStateManager(a), second = new FragmentStateManager(a), sb = new FragmentStateManager(b);
        s.addActiveFragment(first);
        // A second state manager for a, which is already active, is not taken; first stays, as the
        // set below shows.
        s.addActiveFragment(second);
        s.addActiveFragment(sb);
        a.childFragmentManager.fragmentStore.addActiveFragment(new FragmentStateManager(c));
        assertEquals(Set.of(first, sb), new HashSet<>(s.getActiveFragments()));
        assertSame(a, s.findActiveFragment(a.who));
        assertNull(s.findActiveFragment(c.who));
        // c lives only in the child store of a, so findActiveFragment misses it, while
        // findFragmentByWho, which also searches children, finds it.
        assertSame(c, s.findFragmentByWho(c.who));
        assertSame(b, s.findFragmentByWho(b.who));
        assertNull(s.findFragmentByWho("none"));
        a.retainInstance = true;
        fm.nonConfig.retainedFragments.put(a.who, a);
        fm.nonConfig.retainedFragments.put(b.who, b);
        // Removing retained a puts an entry for a.who into the secondary map and keeps a in the
        // retained model. Removing b, which is not retained, drops it from the model.
        s.removeActiveFragment(first);
        s.removeActiveFragment(sb);
        assertTrue(((Map<?, ?>) s.secondary).containsKey(a.who));
        assertEquals(List.of(), s.getActiveFragments());
        // With a no longer active, its child c can no longer be found.
        assertNull(s.findFragmentByWho(c.who));
        assertEquals(Set.of(b.who), fm.nonConfig.retainedFragments.keySet());
        s.addActiveFragment(second);
        assertEquals(List.of(second), s.getActiveFragments());
    }

    @Test
    public void onCancelClearsAnimationEndsTransitionAndCompletes() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View v = new View(parent.getContext());
        parent.addView(v);
        v.startAnimation(new AlphaAnimation(0, 1));
        // The pending transition keeps v attached after removeView, so onCancel must end the
        // transition to clear the parent.
        parent.startViewTransition(v);
        parent.removeView(v);
        assertSame(parent, v.getParent());
        SpecialEffectsInfo effect = new SpecialEffectsInfo();
        new FilamentHelper(v, parent, effect, 1).onCancel();
        assertNull(v.getAnimation());
        assertNull(v.getParent());
        assertTrue(effect.completed);
    }

    @Test
    public void contentSourceAnswersItsPartsAndApiCheckThrowsOn35() {
        Uri content = Uri.parse("content://x/1"), link = Uri.parse("https://x/1");
        ClipDescription d = new ClipDescription("x", new String[] {"image/png"});
        ContentSource src = new FilamentHelper(content, d, link, 1);
        assertSame(content, src.getContentUri());
        assertSame(d, src.getDescription());
        assertSame(link, src.getLinkUri());
        // Whatever the name suggests, the test expects this call to throw under its runtime SDK.
        assertThrows(UnsupportedClassVersionError.class, FilamentHelper::assertApiBelow29);
    }
}
