/*
 * Holds one reference path from a GC root to a leaking object as a serializable value with final
 * fields and field-based equals and hashCode, and renders it as a text tree. format walks
 * referencePath in order: it writes a GC-root header, then one entry per reference through
 * LeakTraceObject.describe and LeakTraceFormatter.formatNode, and finally the leaking object.
 * isNodeVisible uses the leaking status of each reference's origin object, and of the next one, to
 * decide which references are underlined in detailed output and which are kept by
 * visibleReferences and describePath. getLeakingIndex and getLeakingTreeIndex scan the same set of
 * objects: the leaking object plus every origin object along the path. GcRootType maps GcRoot
 * subtypes to constants that carry a description.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Path of references from a GC root to a leaking object.
 */
public final class LeakTrace implements Serializable {

    /**
     * Shared formatter instance that format passes to LeakTraceFormatter.access$formatNode for
     * each reference line.
     */
    @NotNull
    public static final LeakTraceFormatter Companion = new LeakTraceFormatter();

    /**
     * Type of the GC root the path starts from.
     */
    @NotNull
    public final GcRootType gcRootType;

    /**
     * References from the GC root towards the leaking object.
     */
    @NotNull
    public final List<LeakTraceReference> referencePath;

    /**
     * The leaking object at the end of the path.
     */
    @NotNull
    public final LeakTraceObject leakingObject;

    /**
     * Rejects null arguments before storing them. The list is stored as given, so later changes to
     * it show through referencePath, equals and hashCode.
     */
    public LeakTrace(@NotNull GcRootType gcRootType, @NotNull List<LeakTraceReference> referencePath, @NotNull LeakTraceObject leakingObject) {
        Intrinsics.checkNotNullParameter(gcRootType, "gcRootType");
        Intrinsics.checkNotNullParameter(referencePath, "referencePath");
        Intrinsics.checkNotNullParameter(leakingObject, "leakingObject");

        this.gcRootType = gcRootType;
        this.referencePath = referencePath;
        this.leakingObject = leakingObject;
    }

    /**
     * component1 to component3 return the three fields in constructor order.
     */
    @NotNull
    public final GcRootType component1() {
        return this.gcRootType;
    }

    @NotNull
    public final List<LeakTraceReference> component2() {
        return this.referencePath;
    }

    @NotNull
    public final LeakTraceObject component3() {
        return this.leakingObject;
    }

    /**
     * getPath, getGcRoot and getLeakingRef are further aliases of referencePath, gcRootType and
     * leakingObject.
     */
    @NotNull
    public final List<LeakTraceReference> getPath() {
        return this.referencePath;
    }

    @NotNull
    public final GcRootType getGcRoot() {
        return this.gcRootType;
    }

    @NotNull
    public final LeakTraceObject getLeakingRef() {
        return this.leakingObject;
    }

    /**
     * Maximum of {@link LeakTraceObject#getLeakingIndex()} over the leaking objects of this trace,
     * or null if none of them has a value.
     */
    @Nullable
    public final Integer getLeakingIndex() {
        // The candidates are the leaking object first, then the origin object of each reference in
        // path order. With an empty path, only the leaking object is checked.
        Collection<LeakTraceObject> collection = ListFactory.listOf(this.leakingObject);
        Iterable references = (Iterable) this.referencePath;
        // Presized to the path length, since the list gets one origin object per reference.
        Collection<LeakTraceObject> originObjects = new ArrayList<>(IterableSizes.collectionSizeOrDefault(references, 10));

        for (Object item : references) {
            LeakTraceReference it = (LeakTraceReference) item;
            originObjects.add(it.getOriginObject());
        }

        Iterable allObjects = (Iterable) CollectionOperations.plus(collection, (Iterable) originObjects);
        ArrayList leakingObjects = new ArrayList();

        for (Object element : allObjects) {
            LeakTraceObject it = (LeakTraceObject) element;
            // Only LEAKING objects count; NOT_LEAKING and UNKNOWN objects are skipped even when
            // they carry an index.
            if (it.getLeakingStatus() == LeakTraceObject.LeakingStatus.LEAKING) {
                leakingObjects.add(element);
            }
        }

        Collection<Integer> values = new ArrayList<>();

        for (Object item : leakingObjects) {
            LeakTraceObject it = (LeakTraceObject) item;
            Integer value = it.getLeakingIndex();
            // Null indices are dropped, so maxOrNull returns null only when no leaking object has
            // an index. For example, leaking indices 2, null and 5 give 5.
            if (value != null) {
                values.add(value);
            }
        }

        return (Integer) CollectionAggregates.maxOrNull(values);
    }

    /**
     * Maximum of {@link LeakTraceObject#getLeakingTreeIndex()} over the leaking objects of this trace,
     * or null if none of them has a value.
     */
    @Nullable
    public final Integer getLeakingTreeIndex() {
        // Same scan as getLeakingIndex, reading getLeakingTreeIndex from each LEAKING object
        // instead.
        Collection<LeakTraceObject> collection = ListFactory.listOf(this.leakingObject);
        Iterable references = (Iterable) this.referencePath;
        Collection<LeakTraceObject> originObjects = new ArrayList<>(IterableSizes.collectionSizeOrDefault(references, 10));

        for (Object item : references) {
            LeakTraceReference it = (LeakTraceReference) item;
            originObjects.add(it.getOriginObject());
        }

        Iterable allObjects = (Iterable) CollectionOperations.plus(collection, (Iterable) originObjects);
        ArrayList leakingObjects = new ArrayList();

        for (Object element : allObjects) {
            LeakTraceObject it = (LeakTraceObject) element;
            if (it.getLeakingStatus() == LeakTraceObject.LeakingStatus.LEAKING) {
                leakingObjects.add(element);
            }
        }

        Collection<Integer> values = new ArrayList<>();

        for (Object item : leakingObjects) {
            LeakTraceObject it = (LeakTraceObject) item;
            Integer value = it.getLeakingTreeIndex();
            if (value != null) {
                values.add(value);
            }
        }

        return (Integer) CollectionAggregates.maxOrNull(values);
    }

    @NotNull
    public final LeakTrace copy(@NotNull GcRootType gcRootType, @NotNull List<LeakTraceReference> referencePath, @NotNull LeakTraceObject leakingObject) {
        Intrinsics.checkNotNullParameter(gcRootType, "gcRootType");
        Intrinsics.checkNotNullParameter(referencePath, "referencePath");
        Intrinsics.checkNotNullParameter(leakingObject, "leakingObject");
        return new LeakTrace(gcRootType, referencePath, leakingObject);
    }

    @Override
    @NotNull
    public String toString() {
        // toString gives the detailed rendering with tilde underlines; toShortString gives the
        // same tree without them.
        return this.format(true);
    }

    /**
     * Builds a signature string from the visible references of the path.
     */
    @NotNull
    public final String describePath() {
        // Visible references are joined with an empty separator, each rendered by
        // ReferencePathFormatter, and the joined text is passed to Signatures.create. References
        // that isNodeVisible rejects do not affect the result.
        return Signatures.create(SequenceOperations.joinToString$default(this.visibleReferences(), "", null, null, 0, null, ReferencePathFormatter.INSTANCE, 30, null));
    }

    /**
     * References of the path whose node {@link #isNodeVisible(int)} accepts.
     */
    @NotNull
    public final Sequence<LeakTraceReference> visibleReferences() {
        // Adapts isNodeVisible to the two-argument function that filterIndexed expects. The
        // reference argument is ignored; only its index in the full path is used, which lets
        // isNodeVisible look at the following reference.
        final class NodeVisibleSorter extends Lambda implements BlockFunction2 {
            public NodeVisibleSorter() {
                super(2);
            }

            public final boolean isVisible(int index, @NotNull LeakTraceReference reference) {
                Intrinsics.checkNotNullParameter(reference, "<anonymous parameter 1>");
                return LeakTrace.this.isNodeVisible(index);
            }

            @Override
            public Object invoke(Object index, Object reference) {
                return isVisible(((Number) index).intValue(), (LeakTraceReference) reference);
            }
        }
        // The filter is lazy, so isNodeVisible runs only when the sequence is iterated and reads
        // referencePath as it is at that moment.
        return SequenceOperations.filterIndexed(CollectionOperations.asSequence((Iterable) this.referencePath), new NodeVisibleSorter());
    }

    @Override
    public int hashCode() {
        GcRootType rootType = this.gcRootType;
        // Combines the three field hashes with the usual 31 multiplier, matching the fields that
        // equals compares.
        int result = (rootType != null ? rootType.hashCode() : 0) * 31;
        List path = this.referencePath;
        int result2 = (result + (path != null ? path.hashCode() : 0)) * 31;
        LeakTraceObject leaking = this.leakingObject;
        return result2 + (leaking != null ? leaking.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same instance is equal at once. Otherwise the other object must be a LeakTrace with
        // an equal root type, an equal path list and an equal leaking object.
        if (this != other) {
            if (other instanceof LeakTrace) {
                LeakTrace that = (LeakTrace) other;
                return Intrinsics.areEqual(this.gcRootType, that.gcRootType)
                        && Intrinsics.areEqual(this.referencePath, that.referencePath)
                        && Intrinsics.areEqual(this.leakingObject, that.leakingObject);
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Each bit of mask makes the copy keep this trace's own field instead of the argument: 1 keeps
     * gcRootType, 2 keeps referencePath and 4 keeps leakingObject. For example, mask 5 keeps the
     * root type and the leaking object and takes the new referencePath.
     */
    public static LeakTrace copyWithDefaults(LeakTrace trace, GcRootType gcRootType, List referencePath, LeakTraceObject leakingObject, int mask, Object marker) {
        if ((mask & 1) != 0) {
            gcRootType = trace.gcRootType;
        }

        if ((mask & 2) != 0) {
            referencePath = trace.referencePath;
        }

        if ((mask & 4) != 0) {
            leakingObject = trace.leakingObject;
        }

        return trace.copy(gcRootType, referencePath, leakingObject);
    }

    public static final long serialVersionUID = -6315725584154386429L;
    public static final char INDENT_FILLER = (char) 8203;

    /**
     * index must lie within referencePath. A NOT_LEAKING node is visible only if it is the last
     * reference or the next origin is not NOT_LEAKING, so a run of not-leaking nodes shows just
     * its last node. UNKNOWN is always visible, and any other status, such as LEAKING, is hidden.
     * For example, statuses NOT_LEAKING, NOT_LEAKING, UNKNOWN, LEAKING give false, true, true,
     * false.
     */
    public final boolean isNodeVisible(int index) {
        switch (this.referencePath.get(index).getOriginObject().getLeakingStatus()) {
            case NOT_LEAKING:
                return index == CollectionIndices.getLastIndex(this.referencePath)
                        || this.referencePath.get(index + 1).getOriginObject().getLeakingStatus() != LeakTraceObject.LeakingStatus.NOT_LEAKING;
            case UNKNOWN:
                return true;
            default:
                return false;
        }
    }

    @NotNull
    public final String toShortString() {
        return this.format(false);
    }

    public final String format(boolean detailed) {
        // trimIndent strips the common indentation and the blank first and last lines, leaving the
        // box corner, the GC root line and an empty connector line.
        String result = TextIndent.trimIndent(
                "\n        ┬───\n        │ GC Root: " + this.gcRootType.getDescription() + "\n        │\n      "
        );
        int index = 0;

        for (Object item : this.referencePath) {
            // index is post-incremented, so index1 below is the zero-based position of the current
            // reference. The negative check only catches int overflow.
            if (index++ < 0) {
                CollectionIndices.throwIndexOverflow();
            }

            LeakTraceReference reference = (LeakTraceReference) item;
            int index1 = index - 1;
            LeakTraceObject ref = reference.getOriginObject();

            String referenceLine;
            // When the root is a Java frame, the first node is labelled thread instead of with its
            // type name.
            if (index1 == 0 && this.gcRootType == LeakTrace.GcRootType.JAVA_FRAME) {
                referenceLine = "thread";
            } else {
                referenceLine = ref.getTypeName();
            }

            // Each reference adds its origin object's description with tree prefixes, followed by
            // the arrow line from formatNode, which may carry an underline.
            result = result +
                    "\n" +
                    ref.describe("├─ ", "│    ", detailed, referenceLine) +
                    LeakTraceFormatter.access$formatNode(Companion, this, reference, index1, detailed);
        }

        String tail = result + "\n";
        // The leaking object closes the tree with the ╰→ prefix, and its continuation prefix
        // starts with a zero-width space.
        tail = tail + LeakTraceObject.describe$default(this.leakingObject, "╰→ ", "\u200B     ", detailed, null, 8, null);


        return tail;
    }

    public enum GcRootType {
        JNI_GLOBAL("Global variable in native code"),
        JNI_LOCAL("Local variable in native code"),
        JAVA_FRAME("Java local variable"),
        NATIVE_STACK("Input or output parameters in native code"),
        STICKY_CLASS("System class"),
        THREAD_BLOCK("Thread block"),
        MONITOR_USED("Monitor (anything that called the wait() or notify() methods, or that is synchronized.)"),
        THREAD_OBJECT("Thread object"),
        JNI_MONITOR("Root JNI monitor");

        @NotNull
        public static final Companion Companion = new Companion();

        @NotNull
        public final String description;

        public static final class Companion {

            public Companion() {
            }

            @NotNull
            public final GcRootType of(@NotNull GcRoot gcRoot) {
                Intrinsics.checkNotNullParameter(gcRoot, "gcRoot");
                if (gcRoot instanceof GcRoot.JniGlobal) {
                    return GcRootType.JNI_GLOBAL;
                } else if (gcRoot instanceof GcRoot.JniLocal) {
                    return GcRootType.JNI_LOCAL;
                } else if (gcRoot instanceof GcRoot.JavaFrame) {
                    return GcRootType.JAVA_FRAME;
                } else if (gcRoot instanceof GcRoot.NativeStack) {
                    return GcRootType.NATIVE_STACK;
                } else if (gcRoot instanceof GcRoot.StickyClass) {
                    return GcRootType.STICKY_CLASS;
                } else if (gcRoot instanceof GcRoot.ThreadBlock) {
                    return GcRootType.THREAD_BLOCK;
                } else if (gcRoot instanceof GcRoot.MonitorUsed) {
                    return GcRootType.MONITOR_USED;
                } else if (gcRoot instanceof GcRoot.ThreadObject) {
                    return GcRootType.THREAD_OBJECT;
                } else if (gcRoot instanceof GcRoot.JniMonitor) {
                    return GcRootType.JNI_MONITOR;
                } else {
                    throw new IllegalStateException("Unexpected gc root " + gcRoot);
                }
            }
        }

        GcRootType(String description) {
            this.description = description;
        }

        /**
         * Description of the gc root type.
         */
        @NotNull
        public final String getDescription() {
            return this.description;
        }
    }

    public static final class LeakTraceFormatter {
        /**
         * Static forwarder that format uses to reach formatNode through the shared Companion
         * instance.
         */
        public static final String access$formatNode(LeakTraceFormatter formatter, LeakTrace trace, LeakTraceReference reference, int index, boolean detailed) {

            return formatter.formatNode(trace, reference, index, detailed);

        }

        public final String formatNode(LeakTrace trace, LeakTraceReference reference, int index, boolean detailed) {
            String arrow = "    ↓";
            // The line is four spaces and the arrow, then " static" for static fields, then a
            // space and the owning class and reference name joined by a dot.
            String line = arrow + (reference.getReferenceType() == LeakTraceReference.ReferenceType.STATIC_FIELD ? " static" : "") + " " + reference.getOwningClassName() + '.' + reference.getReferenceName();
            String result;
            if (detailed && trace.isNodeVisible(index)) {
                // The line always contains the dot added above, so this is the first column after
                // the last dot. For example, "    ↓ Foo.bar" has its last dot at 9, giving start
                // 10 and length 3, so ten spaces and three tildes sit under bar because both lines
                // share the │ prefix.
                int startOfSimpleName = TextSearch.lastIndexOf$default(line, '.', 0, false, 6, null) + 1;
                int simpleNameLength = line.length() - startOfSimpleName;
                result = "\n" + "│" + line + "\n" + '│' + TextRepeat.repeat(Character.toString(' '), startOfSimpleName) + TextRepeat.repeat(Character.toString('~'), simpleNameLength);
            } else {
                result = "\n" + "│" + line;
            }
            return result;
        }

    }
}
