package api;

import app.di.TaggedLambda;
import app.errors.ErrorMapper;
import app.json.JsonConfig;

public final class SyncHolder {
    /**
     * Built when the holder is constructed and never reassigned.
     */
    public final JsonConfig repository = ErrorMapper.create(new TaggedLambda(5));
}
