package app.phones

/**
 * The SMS website that numbers are loaded from, picked by the remote configuration's provider id (1 to 4).
 */
enum class SmsProvider { ReceiveSmsFree, FreeReceiveSms, SmsToMe, ReceiveSms }
