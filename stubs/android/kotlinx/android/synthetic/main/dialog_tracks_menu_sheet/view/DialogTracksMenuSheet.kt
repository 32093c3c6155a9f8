// Stand-in for the views of layout dialog_tracks_menu_sheet that the Kotlin Android Extensions
// plug-in (kotlinx.android.synthetic, not served) generated: each property looks its view up by id.
package kotlinx.android.synthetic.main.dialog_tracks_menu_sheet.view

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evroren.recradio.R
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Each property here is declared non-null, so reading one on a view with no child of that id
 * throws a NullPointerException at once, whereas the plug-in's platform-typed property gives null.
 */
val View.dialogPlayerCopy: View get() = findViewById(R.id.dialogPlayerCopy)
val View.dialogPlayerMenuSheetTrackCopy: RelativeLayout get() = findViewById(R.id.dialogPlayerMenuSheetTrackCopy)
val View.dialogPlayerMenuSheetTrackEdit: RelativeLayout get() = findViewById(R.id.dialogPlayerMenuSheetTrackEdit)
val View.dialogPlayerMenuSheetTrackEdit1: RelativeLayout get() = findViewById(R.id.dialogPlayerMenuSheetTrackEdit1)
val View.dialogTracksPlayerMenuSheetTrackFavorite: RelativeLayout get() = findViewById(R.id.dialogTracksPlayerMenuSheetTrackFavorite)
val View.dialogTracksPlayerMenuSheetTrackFavoriteDivider: View get() = findViewById(R.id.dialogTracksPlayerMenuSheetTrackFavoriteDivider)
val View.dialogTracksPlayerMenuSheetTrackFavoriteIcon: AppCompatImageView get() = findViewById(R.id.dialogTracksPlayerMenuSheetTrackFavoriteIcon)
val View.dialogTracksPlayerMenuSheetTrackFavoriteTitle: AppCompatTextView get() = findViewById(R.id.dialogTracksPlayerMenuSheetTrackFavoriteTitle)
val View.dialogTracksPlayerMenuSheetTrackIcon: SimpleDraweeView get() = findViewById(R.id.dialogTracksPlayerMenuSheetTrackIcon)
val View.dialogTracksPlayerMenuSheetTrackPlay: RelativeLayout get() = findViewById(R.id.dialogTracksPlayerMenuSheetTrackPlay)
val View.dialogTracksPlayerMenuSheetTrackPlayDivider: View get() = findViewById(R.id.dialogTracksPlayerMenuSheetTrackPlayDivider)
val View.dialogTracksPlayerMenuSheetTrackPlayIcon: AppCompatImageView get() = findViewById(R.id.dialogTracksPlayerMenuSheetTrackPlayIcon)
val View.dialogTracksPlayerMenuSheetTrackPlayTitle: AppCompatTextView get() = findViewById(R.id.dialogTracksPlayerMenuSheetTrackPlayTitle)
val View.dialogTracksPlayerMenuSheetTrackRemove: RelativeLayout get() = findViewById(R.id.dialogTracksPlayerMenuSheetTrackRemove)
val View.dialogTracksPlayerMenuSheetTrackRemoveDivider: View get() = findViewById(R.id.dialogTracksPlayerMenuSheetTrackRemoveDivider)
val View.dialogTracksPlayerMenuSheetTrackShare: RelativeLayout get() = findViewById(R.id.dialogTracksPlayerMenuSheetTrackShare)
val View.dialogTracksPlayerMenuSheetTrackShareDivider: View get() = findViewById(R.id.dialogTracksPlayerMenuSheetTrackShareDivider)
val View.dialogTracksPlayerMenuSheetTrackSubtitle: AppCompatTextView get() = findViewById(R.id.dialogTracksPlayerMenuSheetTrackSubtitle)
val View.dialogTracksPlayerMenuSheetTrackTitle: AppCompatTextView get() = findViewById(R.id.dialogTracksPlayerMenuSheetTrackTitle)
val View.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
