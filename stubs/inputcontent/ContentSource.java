// Stand-in for androidx.core's InputContentInfoCompat implementation interface.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentSource {
    ClipDescription getDescription();

    Object getExtras();

    Uri getContentUri();

    void reset();

    Uri getLinkUri();
}
