/*
 * Builds the media picker's bottom-sheet menu: camera and gallery always, and a remove option only
 * when z is true.
 */
package app.mapping;

import app.media.MediaPickerOption;
import app.workout4.MoreActionsBottomSheetModel;
import app.workout4.MoreActionsBottomSheetOptionModel;
import app.theme.ThemeColors;
import ui.text.StringResourceSpec;

public final class MediaPickerOptions {
    /**
     * Example: z false asks for camera and gallery only; z true adds remove after them, giving
     * camera, gallery, remove in that order.
     */
    public static MoreActionsBottomSheetModel buildOptions(boolean z) {
        MoreActionsBottomSheetOptionModel moreActionsBottomSheetOptionModel = null;
        MoreActionsBottomSheetOptionModel moreActionsBottomSheetOptionModel2 = new MoreActionsBottomSheetOptionModel(MediaPickerOption.CAMERA, new StringResourceSpec(2131952375, null), 0L, 12);
        MoreActionsBottomSheetOptionModel moreActionsBottomSheetOptionModel3 = new MoreActionsBottomSheetOptionModel(MediaPickerOption.GALLERY, new StringResourceSpec(2131952376, null), 0L, 12);
        if (z) {
            // Unlike the other two, the remove option passes ThemeColors.colorTone2 for both of
            // its last two arguments instead of 0L and 12.
            moreActionsBottomSheetOptionModel = new MoreActionsBottomSheetOptionModel(MediaPickerOption.REMOVE, new StringResourceSpec(2131952377, null), ThemeColors.colorTone2, ThemeColors.colorTone2);
        }
        // The remove option is null when absent and is dropped from the list.
        return new MoreActionsBottomSheetModel(Ja.k_2.q0(new MoreActionsBottomSheetOptionModel[]{moreActionsBottomSheetOptionModel2, moreActionsBottomSheetOptionModel3, moreActionsBottomSheetOptionModel}));
    }
}
