/*
 * Adapts GenreSheetDialog's static helpers to a Kotlin no-argument function. invoke returns the
 * dialog's created binding for type 0, its genres group for type 1 and its tags group for any
 * other type, so one class can serve all three suppliers.
 */
package com.evroren.recradio.activity.main.fragment.radios.genre;

import kotlin.jvm.functions.Function0;

// Invokes a GenreSheetDialog action chosen by type
public final class GenreSheetFunction implements Function0 {

    public final int type;
    public final GenreSheetDialog dialog;

    public GenreSheetFunction(GenreSheetDialog fragment, int type) {
        this.type = type;
        this.dialog = fragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return GenreSheetDialog.createBinding(dialog);
            case 1:
                return GenreSheetDialog.resolveGenresGroup(dialog);
            default:
                return GenreSheetDialog.resolveTagsGroup(dialog);
        }
    }

}
