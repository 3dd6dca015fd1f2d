/*
 * Room entity linking a tag string to a WorkSpec id. The composite key on tag and work_spec_id
 * stores each pair once, while a spec can carry many tags and a tag can span many specs.
 * work_spec_id is a foreign key to WorkSpec's id and is indexed for lookups by spec.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.work.impl.model.WorkSpec;

/**
 * A work tag entity that maps tags to {@link WorkSpec}s.
 */
@Entity(primaryKeys = {"tag", "work_spec_id"},
        foreignKeys = @ForeignKey(entity = WorkSpec.class,
                parentColumns = "id",
                childColumns = "work_spec_id",
                onDelete = 5,
                onUpdate = 5),
        indices = {@Index("work_spec_id")})
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class WorkTag {

    @NonNull
    @ColumnInfo(name = "tag")
    public final String tag;

    @NonNull
    @ColumnInfo(name = "work_spec_id")
    public final String workSpecId;

    public WorkTag(@NonNull String tag, @NonNull String workSpecId) {
        this.tag = tag;
        this.workSpecId = workSpecId;
    }
}
