package asia.diningcity.android.model;

/** The rankings of an event, handed whole to the rankings observer. */
public class DCEventRankingsResponse {
}
