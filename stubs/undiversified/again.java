package undiversified;

/** Stand-in for PubNub's message action, the data of pelletra.MessageActionResult. */
public interface again {
}
