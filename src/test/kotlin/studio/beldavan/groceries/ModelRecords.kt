package studio.beldavan.groceries

// A test record with one version per field, version id "<record>.<field>".
fun record(id: String, kind: String, vararg fields: Pair<String, String>) =
    GroceryRecord(id, kind, fields.associate { (field, value) -> field to listOf(Version("$id.$field", value, "User 1")) })

// The records once ops are applied as the backend does: new version id = op id, replaced versions dropped.
fun applied(records: List<GroceryRecord>, ops: List<Operation>): List<GroceryRecord> =
    ops.fold(records.associateBy { it.id }) { all, op ->
        val base = all[op.record] ?: GroceryRecord(op.record, op.kind, emptyMap())
        val kept = base.fields[op.field].orEmpty().filter { it.id !in op.replaces }
        all + (op.record to base.copy(fields = base.fields + (op.field to listOf(Version(op.id, op.value, "User 1")) + kept)))
    }.values.toList()
