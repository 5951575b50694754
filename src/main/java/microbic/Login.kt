package microbic

const val LOGIN_PATH = "api/v1/auth/visitor"

/** Visitor login (business). */
fun ablactate(): String = xms.escapee_2.hormonal() + LOGIN_PATH
