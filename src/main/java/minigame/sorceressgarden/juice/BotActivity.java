package minigame.sorceressgarden.juice;

/** What the plug-in does: the garden minigame, making juice, or turning juice in. */
public enum BotActivity
{
    MINIGAME,
    MAKE,
    EXCHANGE
}
