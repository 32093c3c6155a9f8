/*
 * Finds one view of the privacy sheet per instance, and the index given at construction decides
 * which id invoke looks up. Indices 0 to 5 select the action buttons container, close view, full
 * link container, full link text, link text and subtitle. Any other index returns the title text
 * view.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.appharbr.sdk.R;

public final class ViewFinder extends ArityFunction implements ProviderFunction {
    public final int index;
    public final SheetView sheetView;

    public ViewFinder(SheetView sheetView, int i) {
        super(0);
        this.index = i;
        this.sheetView = sheetView;
    }

    @Override
    public final Object invoke() {
        // Each call searches the sheet again. A missing id gives null, and casting null to
        // LinearLayout or TextView passes without error, so callers must check for null
        // themselves.
        switch (this.index) {
            case 0:
                return (LinearLayout) this.sheetView.findViewById(R.id.bmPrivacySheetActionButtonsContainer);
            case 1:
                return this.sheetView.findViewById(R.id.bmPrivacySheetClose);
            case 2:
                return (LinearLayout) this.sheetView.findViewById(R.id.bmPrivacySheetFullLink);
            case 3:
                return (TextView) this.sheetView.findViewById(R.id.bmPrivacySheetFullLinkText);
            case 4:
                return (TextView) this.sheetView.findViewById(R.id.bmPrivacySheetLink);
            case 5:
                return (TextView) this.sheetView.findViewById(R.id.bmPrivacySheetSubtitle);
            default:
                return (TextView) this.sheetView.findViewById(R.id.bmPrivacySheetTitle);
        }
    }
}
