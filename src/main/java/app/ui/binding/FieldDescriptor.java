package app.ui.binding;

/**
 * Describes a field by its name, type code and field id.
 */

public class FieldDescriptor {

    /**
     * The no-arg form gives an empty name with type code and field id both zero; all three fields
     * are final.
     */
    public FieldDescriptor() {
        this("", (byte) 0, (short) 0);
    }


    public FieldDescriptor(String name, byte type, short fieldId) {
        this.name = name;
        this.type = type;
        this.fieldId = fieldId;
    }


    @Override
    public String toString() {
        return "<TField name:'" + name + "' type:" + type + " field-id:" + fieldId + ">";
    }


    /** The name of the field. */
    public final String name;

    /** The type code of the field. */
    public final byte type;

    /** The id of the field. */
    public final short fieldId;

}
