package app.phones

/**
 * A number's status as the user marked it; the constant names are the strings stored in the database.
 */
enum class PhoneStatus { None, WasUsed, NotWorking }
