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

import androidx.fragment.app.f;
import androidx.fragment.app.f0_2;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.q_2;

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
    private final f0_2 fm = new f0_2();
    private final FilamentHelper s = fm.c;
    private final q_2 a = new q_2(), b = new q_2();

    @Test
    public void addFragmentOnceAndAddedListCopies() {
        assertEquals(List.of(), s.getHiddenViews());
        s.addFragment(a);
        assertTrue(a.k);
        List<?> added = s.getHiddenViews();
        s.addFragment(b);
        assertEquals(List.of(a), added);
        assertThrows(IllegalStateException.class, () -> s.addFragment(a));
        assertEquals(List.of(a, b), s.getHiddenViews());
    }

    @Test
    public void activeFragmentsFoundByIdAndWhoAndRemovedToNull() {
        q_2 c = new q_2();
        l0_2 first = new l0_2(a), second = new l0_2(a), sb = new l0_2(b);
        s.addActiveFragment(first);
        s.addActiveFragment(second);
        s.addActiveFragment(sb);
        a.t.c.addActiveFragment(new l0_2(c));
        assertEquals(Set.of(first, sb), new HashSet<>(s.getActiveFragments()));
        assertSame(a, s.findActiveFragment(a.e));
        assertNull(s.findActiveFragment(c.e));
        assertSame(c, s.findFragmentByWho(c.e));
        assertSame(b, s.findFragmentByWho(b.e));
        assertNull(s.findFragmentByWho("none"));
        a.A = true;
        fm.nonConfig.retainedFragments.put(a.e, a);
        fm.nonConfig.retainedFragments.put(b.e, b);
        s.removeActiveFragment(first);
        s.removeActiveFragment(sb);
        assertTrue(((Map<?, ?>) s.secondary).containsKey(a.e));
        assertEquals(List.of(), s.getActiveFragments());
        assertNull(s.findFragmentByWho(c.e));
        assertEquals(Set.of(b.e), fm.nonConfig.retainedFragments.keySet());
        s.addActiveFragment(second);
        assertEquals(List.of(second), s.getActiveFragments());
    }

    @Test
    public void onCancelClearsAnimationEndsTransitionAndCompletes() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View v = new View(parent.getContext());
        parent.addView(v);
        v.startAnimation(new AlphaAnimation(0, 1));
        parent.startViewTransition(v);
        parent.removeView(v);
        assertSame(parent, v.getParent());
        f effect = new f();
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
        assertThrows(UnsupportedClassVersionError.class, FilamentHelper::assertApiBelow29);
    }
}
