package app.bar.data;

public class ServerStateRepository {

  public final e.c.b.m.e_2 ref;

  public ServerStateRepository(e.c.b.m.h_2 database) {
    // Shared for all users and kept synced locally.
    ref = database.a("ServerState");
    ref.f(true);
  }
}
