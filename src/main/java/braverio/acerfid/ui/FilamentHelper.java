/*
 * A single class that plays one of several roles, picked by kind and fixed by the constructor
 * used. The three untyped slots primary, secondary and tertiary hold that role's state, and every
 * method casts them to the types its role expects, so calling a method of another role fails with
 * ClassCastException. Kind 0 runs filament_table queries and writes on a filamentDB inside
 * transactions; kind 4 tracks which children of a RecyclerView are hidden and maps visible indexes
 * to raw ones; kind 2 keeps the added-fragment list and the active-fragment map; kind 7 reads
 * styled attributes; kind 10 measures and lays out constraint widgets.
 */
package braverio.acerfid.ui;

import android.content.ClipDescription;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerViewModel;
import androidx.fragment.app.FragmentStateManager;
import androidx.fragment.app.SpecialEffectsInfo;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import compat.FontCallback;
import compat.ResourceCache;

import dbutil.CursorUtil;

import braverio.acerfid.filamentDB;

import recycler.ItemViewHolder;

import room.RoomQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FilamentHelper implements inputcontent.ContentSource, signal.CancelListener {
    public static FilamentHelper cachedInstance;
    // Selects which role this instance plays; the three slots hold that role's state.
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public FilamentHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Fills the slots directly: the content-source getters read primary as the content Uri,
     * secondary as the ClipDescription and tertiary as the link Uri, and onCancel reads them as
     * the view, its parent ViewGroup and a SpecialEffectsInfo.
     */
    public FilamentHelper(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Kind 2: primary is the list of added fragments and secondary maps each fragment's who string
     * to its FragmentStateManager.
     */
    public FilamentHelper() {
        this.kind = 2;
        this.primary = new ArrayList();
        this.secondary = new HashMap();
    }

    /**
     * Kind 0: secondary is the insertion helper used by insertFilament and tertiary the kind-0
     * statement, whose query is the DELETE used by deleteFilament.
     */
    public FilamentHelper(filamentDB database) {
        this.kind = 0;
        this.primary = database;
        this.secondary = new FilamentInsertion(database, 0);
        this.tertiary = new FilamentStatement(database, 0);
        new FilamentStatement(database, 1);
        new FilamentInsertion(database, 1);
        new FilamentInsertion(database, 2);
    }

    /**
     * Kind 4: secondary is the ChildHelper marking hidden raw positions and tertiary the list of
     * hidden views.
     */
    public FilamentHelper(recycler.RecyclerHolder callback) {
        this.kind = 4;
        this.primary = callback;
        this.secondary = new recycler.ChildHelper();
        this.tertiary = new ArrayList();
    }

    /**
     * Kind 5: primary depends on the SDK level, one helper from 34 up, another on 33 and null
     * below; secondary and tertiary both hold the view.
     */
    public FilamentHelper(NavigationView view) {
        this.kind = 5;
        this.primary = (Build.VERSION.SDK_INT >= 34)
                ? new backcallback.ApiSpecificHelper()
                : (Build.VERSION.SDK_INT >= 33 ? new backcallback.ApiLevelHelper() : null);
        this.tertiary = view;
        this.secondary = view;
    }

    /**
     * Kind 7: the TypedArray in secondary stays usable until recycleAttributes is called, after
     * which the attribute getters must not be used.
     */
    public FilamentHelper(Context context, TypedArray attrs) {
        this.kind = 7;
        this.primary = context;
        this.secondary = attrs;
    }

    public FilamentHelper(Context context, LocationManager locationManager) {
        this.kind = 3;
        this.tertiary = new nightmode.LocationListenerSet();
        this.primary = context;
        this.secondary = locationManager;
    }

    /**
     * Kind 10: primary collects children that use behaviour 3 on an axis, secondary is a measure
     * holder reused by every measureWidget call, and tertiary is the container that
     * applyLayoutBounds lays out.
     */
    public FilamentHelper(widgets.ConstraintWidgetContainer container) {
        this.kind = 10;
        this.primary = new ArrayList();
        this.secondary = new measure.MeasureSpecHolder();
        this.tertiary = container;
    }

    public static FilamentHelper obtainAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        // The default style resource is 0, so only the attribute set and defStyleAttr supply
        // values.
        return new FilamentHelper(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public static void assertApiBelow29() {
        if (Build.VERSION.SDK_INT >= 29) {
            throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
        }
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.secondary;
    }

    @Override
    public Object getExtras() {
        return null;
    }

    @Override
    public Uri getContentUri() {
        return (Uri) this.primary;
    }

    @Override
    public void reset() {
    }

    @Override
    public Uri getLinkUri() {
        return (Uri) this.tertiary;
    }

    public void
    addFragment(Fragment fragment) {
        // A fragment already in the list throws before anything changes; the add runs under the
        // list's monitor, which getFragments also takes while copying.
        if (((ArrayList) this.primary).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized ((ArrayList) this.primary) {
            ((ArrayList) this.primary).add(fragment);
        }
        fragment.added = true;
    }

    public void insertFilament(FilamentRecord rec) {
        filamentDB db = (filamentDB) this.primary;
        // The checks come first so a call on the main thread or inside a suspending transaction
        // throws before touching the database; triggers are synced on the writable database before
        // the transaction begins.
        db.assertNotMainThread();
        db.assertNotSuspendingTransaction();
        sqlite.SqlStatement writable = db.getOpenHelper().getWritableDatabase();
        db.invalidationTracker.syncTriggers(writable);
        // With write-ahead logging a non-exclusive transaction lets readers continue during the
        // write.
        if (writable.isWriteAheadLoggingEnabled()) {
            writable.beginTransactionNonExclusive();
        } else {
            writable.beginTransaction();
        }
        try {
            FilamentInsertion ins = (FilamentInsertion) this.secondary;
            ((filamentDB) ins.database).assertNotSuspendingTransaction();
            sqlite.DbStatement stmt;
            // The compare-and-set claims the one cached statement; if another caller already holds
            // it, a fresh statement is built instead, and release in the finally hands back
            // whichever was used.
            if (((AtomicBoolean) ins.lock).compareAndSet(false, true)) {
                stmt = (sqlite.DbStatement) ((lazy.LazyValue) ins.lazyStatement).getValue();
            } else {
                stmt = ins.createNewStatement();
            }
            try {
                ins.bind(stmt, rec);
                stmt.statement.executeInsert();
            } finally {
                ins.release(stmt);
            }
            // Reached only if the insert did not throw; endTransaction in the finally then
            // commits, and otherwise rolls back.
            db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void attachView(View v, int index, boolean hide) {
        RecyclerView h = ((recycler.RecyclerHolder) this.primary).recyclerView;
        recycler.ChildHelper ch = (recycler.ChildHelper) this.secondary;
        // A negative index appends after the last raw child; any other index counts visible
        // children and is mapped past hidden ones, and the hidden bit is inserted at that raw
        // position before the view is added so both stay aligned.
        if (index < 0) {
            index = h.getChildCount();
        } else {
            index = getVisibleChildIndex(index);
        }
        ch.insert(index, hide);
        if (hide) {
            hideChild(v);
        }
        h.addView(v, index);
    }

    public void attachViewWithParams(View v, int index, ViewGroup.LayoutParams lp, boolean hide) {
        RecyclerView r = ((recycler.RecyclerHolder) this.primary).recyclerView;
        recycler.ChildHelper ch = (recycler.ChildHelper) this.secondary;
        if (index < 0) {
            index = r.getChildCount();
        } else {
            index = getVisibleChildIndex(index);
        }
        ch.insert(index, hide);
        if (hide) {
            hideChild(v);
        }
        ItemViewHolder holder = RecyclerView.getChildViewHolderInt(v);
        if (holder != null) {
            // Only a temporarily detached or ignored child may be reattached; anything else
            // throws.
            if (!holder.isTmpDetached() && !holder.shouldIgnore()) {
                throw new IllegalArgumentException("Called attach on a child which is not detached: " + holder + r.exceptionLabel());
            }
            // Clears flag 256, which detachViewAt sets.
            holder.flags &= ~256;
        }
        RecyclerView.attachViewToParent(r, v, index, lp);
    }

    public void deleteFilament(FilamentRecord rec) {
        filamentDB db = (filamentDB) this.primary;
        db.assertNotMainThread();
        db.assertNotSuspendingTransaction();
        sqlite.SqlStatement writable = db.getOpenHelper().getWritableDatabase();
        db.invalidationTracker.syncTriggers(writable);
        if (writable.isWriteAheadLoggingEnabled()) {
            writable.beginTransactionNonExclusive();
        } else {
            writable.beginTransaction();
        }
        try {
            FilamentStatement st = (FilamentStatement) this.tertiary;
            ((filamentDB) st.database).assertNotSuspendingTransaction();
            sqlite.DbStatement stmt;
            if (((AtomicBoolean) st.lock).compareAndSet(false, true)) {
                stmt = (sqlite.DbStatement) ((lazy.LazyValue) st.lazyStatement).getValue();
            } else {
                stmt = st.createNewStatement();
            }
            try {
                // The record's dbKey fills the single placeholder of the DELETE; matching no row
                // is not an error.
                stmt.bindLong(1, rec.dbKey);
                stmt.executeUpdateDelete();
            } finally {
                st.release(stmt);
            }
            // Same commit-or-rollback pattern as insertFilament.
            db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void detachViewAt(int index) {
        // The visible index is mapped to a raw one first and its hidden bit dropped before the
        // view leaves the parent; a holder already detached and not ignored throws, otherwise it
        // gets flag 256.
        int raw = getVisibleChildIndex(index);
        ((recycler.ChildHelper) this.secondary).remove(raw);
        RecyclerView r = ((recycler.RecyclerHolder) this.primary).recyclerView;
        View v = r.getChildAt(raw);
        if (v != null) {
            ItemViewHolder holder = RecyclerView.getChildViewHolderInt(v);
            if (holder != null) {
                if (holder.isTmpDetached() && !holder.shouldIgnore()) {
                    throw new IllegalArgumentException("called detach on an already detached child " + holder + r.exceptionLabel());
                }
                holder.addFlags(256);
            }
        }
        RecyclerView.detachViewFromParent(r, raw);
    }

    public void
    removeActiveFragment(FragmentStateManager state) {
        Fragment frag = state.fragment;
        // Only retained fragments touch tertiary, so it must hold a FragmentManagerViewModel when
        // one of them is removed.
        if (frag.retainInstance) {
            ((FragmentManagerViewModel) this.tertiary).removeRetainedFragment(frag);
        }
        // The key is kept with a null value rather than removed, so lookups and listings skip it;
        // the log line appears only when a live entry was replaced.
        if (((HashMap) this.secondary).put(frag.who, null) != null &&
                FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Removed fragment from active set " + frag);
        }
    }

    public void
    addActiveFragment(FragmentStateManager state) {
        Fragment frag = state.fragment;
        // An existing live entry is left in place; a null left by removeActiveFragment is
        // overwritten.
        if (((HashMap) this.secondary).get(frag.who) != null)
            return;
        ((HashMap) this.secondary).put(state.fragment.who, state);
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Added fragment to active set " + frag);
        }
    }

    public Fragment
    findActiveFragment(String str) {
        FragmentStateManager state = (FragmentStateManager) ((HashMap) this.secondary).get(str);
        // Null both for an unknown key and for one cleared by removeActiveFragment.
        return state != null ? state.fragment : null;
    }

    public Fragment
    findFragmentByWho(String who) {
        // Depth-first: each live fragment is checked, then its child manager's store is searched
        // the same way, and the first hit is returned.
        for (FragmentStateManager t : ((HashMap<String, FragmentStateManager>) this.secondary).values()) {
            if (t == null)
                continue;
            Fragment fragment = t.fragment;
            if (!who.equals(fragment.who)) {
                fragment = fragment.childFragmentManager.fragmentStore.findFragmentByWho(who);
            }
            if (fragment != null) {
                return fragment;
            }
        }
        return null;
    }

    public boolean
    measureWidget(int measureType, widgets.ConstraintWidget constraintWidget,
                  app.styleables.Measurer measurer) {
        measure.MeasureSpecHolder mh = (measure.MeasureSpecHolder) this.secondary;
        // The widget's behaviours and current size are copied into the shared holder, which every
        // call overwrites.
        int[] wrapContent = constraintWidget.dimensionBehaviors;
        int[] matchDefaults = constraintWidget.resolvedMatchConstraintDefault;
        mh.horizontalBehavior = wrapContent[0];
        mh.verticalBehavior = wrapContent[1];
        mh.horizontalDimension = constraintWidget.getWidth();
        mh.verticalDimension = constraintWidget.getHeight();
        mh.measuredNeedsSolverPass = false;
        mh.measureStrategy = measureType;
        boolean horizontalMatch = mh.horizontalBehavior == 3;
        boolean verticalMatch = mh.verticalBehavior == 3;
        boolean horizontalRatio = horizontalMatch && constraintWidget.dimensionRatio > 0.0f;
        boolean verticalRatio = verticalMatch && constraintWidget.dimensionRatio > 0.0f;
        // An axis with behaviour 3, a positive dimension ratio and a match default of 4 is passed
        // to the measurer as behaviour 1; the widget's own behaviours stay unchanged.
        if (horizontalRatio && matchDefaults[0] == 4) {
            mh.horizontalBehavior = 1;
        }
        if (verticalRatio && matchDefaults[1] == 4) {
            mh.verticalBehavior = 1;
        }
        measurer.measure(constraintWidget, mh);
        // The measurer's results are written back, and measureStrategy returns to 0 so the holder
        // does not carry it into the next call.
        constraintWidget.setWidth(mh.measuredWidth);
        constraintWidget.setHeight(mh.measuredHeight);
        constraintWidget.hasBaseline = mh.measuredHasBaseline;
        constraintWidget.setBaselineDistance(mh.measuredBaseline);
        mh.measureStrategy = 0;
        return mh.measuredNeedsSolverPass;
    }

    public int countFilaments() {
        RoomQuery smt = RoomQuery.acquire("SELECT COUNT(dbKey) FROM filament_table", 0);
        filamentDB db = (filamentDB) this.primary;
        db.assertNotMainThread();
        Cursor query = db.query(smt);
        try {
            // An empty result gives 0; the cursor and the query are released in finally even if
            // reading fails.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            smt.release();
        }
    }

    public FilamentRecord findFilamentByName(String filamentName) {
        filamentDB db = (filamentDB) this.primary;
        RoomQuery smt = RoomQuery.acquire("SELECT * FROM filament_table WHERE filament_name = ?", 1);
        // A null name binds SQL NULL, and since = NULL never matches in SQL, the result is then
        // null.
        if (filamentName == null) {
            smt.bindNull(1);
        } else {
            smt.bindString(filamentName, 1);
        }
        db.assertNotMainThread();
        Cursor query = db.query(smt);
        try {
            // Each lookup throws if the column is absent, before any row is read.
            int keyIndex = CursorUtil.getColumnIndexOrThrow(query, "dbKey");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(query, "filament_position");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "filament_name");
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "filament_id");
            int vendorIndex = CursorUtil.getColumnIndexOrThrow(query, "filament_vendor");
            int paramIndex = CursorUtil.getColumnIndexOrThrow(query, "filament_param");
            // Only the first row is read; with several rows of the same name the rest are ignored,
            // and with none the result is null.
            FilamentRecord rec = query.moveToFirst() ? new FilamentRecord() : null;
            if (rec != null) {
                rec.dbKey = query.getInt(keyIndex);
                rec.filamentPosition = query.getInt(positionIndex);
                if (query.isNull(nameIndex)) {
                    rec.filamentName = null;
                } else {
                    rec.filamentName = query.getString(nameIndex);
                }
                if (query.isNull(idIndex)) {
                    rec.filamentId = null;
                } else {
                    rec.filamentId = query.getString(idIndex);
                }
                if (query.isNull(vendorIndex)) {
                    rec.filamentVendor = null;
                } else {
                    rec.filamentVendor = query.getString(vendorIndex);
                }
                if (query.isNull(paramIndex)) {
                    rec.filamentParam = null;
                } else {
                    rec.filamentParam = query.getString(paramIndex);
                }
            }
            return rec;
        } finally {
            query.close();
            smt.release();
        }
    }

    public ArrayList getActiveFragments() {
        ArrayList list = new ArrayList();
        // Null placeholders left by removeActiveFragment are kept out of the returned list.
        for (FragmentStateManager fm : ((HashMap<String, FragmentStateManager>) this.secondary).values()) {
            if (fm != null) {
                list.add(fm);
            }
        }
        return list;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                // Kind 4 prints the hidden-position set and the number of hidden views.
                return this.secondary.toString() + ", hidden list:" + ((ArrayList) this.tertiary).size();
            default:
                return super.toString();
        }
    }

    public Typeface getFontByResource(int index, int style, FontCallback fontcb) {
        // A missing attribute or a non-resource value gives id 0 and a null result.
        int resId = ((TypedArray) this.secondary).getResourceId(index, 0);
        if (resId != 0) {
            // The TypedValue is created once and reused by later calls through tertiary.
            if (this.tertiary == null) {
                this.tertiary = new TypedValue();
            }
            Context context = (Context) this.primary;
            TypedValue value = (TypedValue) this.tertiary;
            // A restricted context gets no font.
            if (!context.isRestricted()) {
                return fonts.FontResources.loadFont(context, resId, value, style, fontcb, true, false);
            }
        }
        return null;
    }

    public View
    getChildViewAt(int index) {
        // The index counts visible children; one with no visible child maps to -1, and getChildAt
        // then gives null.
        return ((recycler.RecyclerHolder) this.primary).recyclerView.getChildAt(getVisibleChildIndex(index));
    }

    /**
     * Raw index, hidden children included.
     */
    public View getChildView(int child) {
        return ((recycler.RecyclerHolder) this.primary).recyclerView.getChildAt(child);
    }

    public int getChildCount() {
        return ((recycler.RecyclerHolder) this.primary).recyclerView.getChildCount();
    }

    public List getFragments() {
        // Empty gives the shared immutable empty list; otherwise a copy made under the list's
        // lock, so callers may iterate while fragments are added.
        if (((ArrayList) this.primary).isEmpty()) {
            return Collections.emptyList();
        }
        List views;
        synchronized ((ArrayList) this.primary) {
            views = new ArrayList((ArrayList) this.primary);
        }
        return views;
    }

    public int getUnhiddenCount() {
        // Raw children minus the views in the hidden list.
        return ((recycler.RecyclerHolder) this.primary).recyclerView.getChildCount() - ((ArrayList) this.tertiary).size();
    }

    public void recycleAttributes() {
        ((TypedArray) this.secondary).recycle();
    }

    public Drawable getThemedDrawable(int index) {
        if (((TypedArray) this.secondary).hasValue(index)) {
            // Only a resource reference goes through the cache, whose manager is called under the
            // cache's lock; anything else gives null.
            int id = ((TypedArray) this.secondary).getResourceId(index, 0);
            if (id != 0) {
                ResourceCache cache = ResourceCache.get();
                Context context = (Context) this.primary;
                Drawable drawable;
                synchronized (cache) {
                    drawable = cache.manager.getDrawable(context, id, true);
                }
                return drawable;
            }
        }
        return null;
    }

    public Drawable getDrawableAttr(int index) {
        if (((TypedArray) this.secondary).hasValue(index)) {
            int id = ((TypedArray) this.secondary).getResourceId(index, 0);
            if (id != 0) {
                // A resource reference loads through ResourceLoader; otherwise the TypedArray
                // decodes the value itself, for example an inline colour.
                return resources.ResourceLoader.getDrawable((Context) this.primary, id);
            }
        }
        return ((TypedArray) this.secondary).getDrawable(index);
    }

    public ColorStateList getColorStateListAttr(int index) {
        if (((TypedArray) this.secondary).hasValue(index)) {
            int id = ((TypedArray) this.secondary).getResourceId(index, 0);
            if (id != 0) {
                // If the loader returns null for the reference, the TypedArray's own value is used
                // instead.
                ColorStateList csl = resources.ResourceLoader.getColorStateList((Context) this.primary, id);
                if (csl != null) {
                    return csl;
                }
            }
        }
        return ((TypedArray) this.secondary).getColorStateList(index);
    }

    public void hideChild(View child) {
        ((ArrayList) this.tertiary).add(child);
        RecyclerView recyclerView = ((recycler.RecyclerHolder) this.primary).recyclerView;
        ItemViewHolder holder = RecyclerView.getChildViewHolderInt(child);
        if (holder != null) {
            View itemView = holder.itemView;
            int accImportance;
            // A queued pending state wins over the view's current one, so the value saved for
            // unhideChild is the one the view is about to have.
            if (holder.pendingAccessibilityState != -1) {
                accImportance = holder.pendingAccessibilityState;
            } else {
                accImportance = itemView.getImportantForAccessibility();
            }
            holder.savedAccessibilityImportance = accImportance;
            // While the RecyclerView computes its layout, the change is queued rather than applied
            // now. NO_HIDE_DESCENDANTS hides the item and everything below it from accessibility.
            if (recyclerView.isComputingLayout()) {
                holder.pendingAccessibilityState = View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS;
                recyclerView.pendingAccessibilityImportanceChange.add(holder);
            } else {
                itemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
        }
    }

    public void unhideChild(View child) {
        // Only a view present in the hidden list is restored; others are ignored.
        if (((ArrayList) this.tertiary).remove(child)) {
            RecyclerView recyclerView = ((recycler.RecyclerHolder) this.primary).recyclerView;
            ItemViewHolder holder = RecyclerView.getChildViewHolderInt(child);
            if (holder != null) {
                // The saved importance is reapplied, queued if layout is in progress, and the
                // saved field is reset to 0.
                int i = holder.savedAccessibilityImportance;
                if (recyclerView.isComputingLayout()) {
                    holder.pendingAccessibilityState = i;
                    recyclerView.pendingAccessibilityImportanceChange.add(holder);
                } else {
                    holder.itemView.setImportantForAccessibility(i);
                }
                holder.savedAccessibilityImportance = 0;
            }
        }
    }

    @Override
    public void onCancel() {
        View view = (View) this.primary;
        // Stops the animation, lets the parent finish the pending removal transition, then reports
        // the effect as done.
        view.clearAnimation();
        ((ViewGroup) this.secondary).endViewTransition(view);
        ((SpecialEffectsInfo) this.tertiary).completeSpecialEffect();
    }

    // Maps an index among visible children to the raw child index, skipping hidden children.
    public int getVisibleChildIndex(int offset) {
        recycler.ChildHelper hiddenViews = (recycler.ChildHelper) this.secondary;
        if (offset < 0) {
            return -1;
        }
        int childRaw = ((recycler.RecyclerHolder) this.primary).recyclerView.getChildCount();
        int diff;
        // Each step moves forward by the number of visible children still missing. With 5
        // children, hidden at raw 1 and 3, and offset 2: visible 2 has 1 hidden before it, diff 1;
        // visible 3 has 1 before it, diff 0; the while skips raw 3 and returns 4. Past the last
        // child, -1 is returned.
        for (int visible = offset; visible < childRaw; visible += diff) {
            int hidden = hiddenViews.countOnesBefore(visible);
            diff = offset - (visible - hidden);
            if (diff == 0) {
                while (hiddenViews.isSet(visible)) {
                    visible++;
                }
                return visible;
            }
        }
        return -1;
    }

    /**
     * The list is rebuilt from scratch on every call, and the dependency graph is flagged for
     * rebuilding.
     */
    public void collectMatchConstraints(widgets.ConstraintWidgetContainer constraintWidgetContainer) {
        ((ArrayList) this.primary).clear();
        int count = constraintWidgetContainer.children.size();
        for (int i = 0; i < count; i++) {
            widgets.ConstraintWidget child = (widgets.ConstraintWidget) constraintWidgetContainer.children.get(i);
            int[] behaviors = child.dimensionBehaviors;
            int horizontal = behaviors[0];
            if (horizontal == 3 || behaviors[1] == 3) {
                ((ArrayList) this.primary).add(child);
            }
        }
        constraintWidgetContainer.dependencyGraph.needsRebuild = true;
    }

    public void applyLayoutBounds(widgets.ConstraintWidgetContainer constraintWidgetContainer, int optimizationLevel,
                                  int widthSpec, int heightSpec) {
        int minWidth = constraintWidgetContainer.minWidth;
        int minHeight = constraintWidgetContainer.minHeight;
        // Minimums are zeroed while the new size is set, then restored, with a negative saved
        // minimum restored as 0.
        constraintWidgetContainer.minWidth = 0;
        constraintWidgetContainer.minHeight = 0;
        constraintWidgetContainer.setWidth(widthSpec);
        constraintWidgetContainer.setHeight(heightSpec);
        if (minWidth < 0) {
            constraintWidgetContainer.minWidth = 0;
        } else {
            constraintWidgetContainer.minWidth = minWidth;
        }
        if (minHeight < 0) {
            constraintWidgetContainer.minHeight = 0;
        } else {
            constraintWidgetContainer.minHeight = minHeight;
        }
        // The layout runs on the container held in tertiary, with the given optimization level.
        widgets.ConstraintWidgetContainer parent = (widgets.ConstraintWidgetContainer) this.tertiary;
        parent.optimizationLevel = optimizationLevel;
        parent.layout();
    }
}
