/*
 * Singleton whose create ignores the extras argument: it passes the requested model class to
 * ErrorMapper.forModel and returns that result wrapped by PluralForms.wrap.
 */
package app.lifecycle2;

import androidx.lifecycle.X_2;
import androidx.lifecycle.Z_2;

import app.errors.ErrorMapper;
import app.i18n.PluralForms;

public final class ViewModelFactory implements Z_2 {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    @Override // androidx.lifecycle.Z_2
    public final X_2 create(a1.c_2 modelClass, U.c_2 extras) {
        return PluralForms.wrap(ErrorMapper.forModel(modelClass));
    }
}
