package app.bar.data;

import java.util.Date;

public class IdGenerator {

  public long lastTime;
  public long counter;

  public long nextId(){
    // id is the time in milliseconds followed by three digits
    // of a counter that distinguishes ids within one millisecond
    long currentTime = new Date().getTime();
    // Within one millisecond the counter keeps rising; at 1000 calls it spills into the next
    // millisecond's range.
    if (lastTime != currentTime) {
      // if new millisecond has come then changing
      // last time data and reset id part
      lastTime = currentTime;
      counter = 0L;
    }
    // For example, time 1700 and counter 2 give 1700002.
    return currentTime * 1000L + ++counter;
  }
}
