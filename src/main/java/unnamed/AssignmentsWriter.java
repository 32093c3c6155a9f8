/*
 * Shared, stateless encoder that writes a report's assignments list to the encoder context under
 * the "assignments" field.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class AssignmentsWriter implements ObjectEncoder<Report> {

    public static final AssignmentsWriter INSTANCE = new AssignmentsWriter();
    public static final FieldDescriptor ASSIGNMENTS_KEY = FieldDescriptor.of("assignments");

    @Override
    public void encode(Report input, ObjectEncoderContext ctx) throws IOException {
        // The cast limits this encoder to AssignmentsReport inputs; any other Report subtype
        // throws ClassCastException here.
        List assignments = ((AssignmentsReport) input).assignments;
        ctx.add(ASSIGNMENTS_KEY, assignments);
    }
}
