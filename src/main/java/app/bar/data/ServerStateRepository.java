/*
 * Holds a keepSynced reference to the single ServerState node, whose path has no per-user segment.
 */
package app.bar.data;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class ServerStateRepository {

  public final DatabaseReference ref;

  public ServerStateRepository(FirebaseDatabase database) {
    ref = database.getReference("ServerState");
    ref.keepSynced(true);
  }
}
