package valberen;

import java.util.LinkedList;
import java.util.List;

/**
 * Group of rivals with various properties.
 */
public class RivalSet {

    /**
     * Creates a new instance of Rivals.
     */
    public RivalSet() {
        // Entries are ordered by rising forgeting, so the strongest rival comes first and index 0
        // never forgets.
        _rivalParams.add(new RivalParams(0f, new RivalName("robot Fagot", "robota Fagota", "robotom Fagotom")));
        _rivalParams.add(new RivalParams(6f, new RivalName("kráľ Mudroch", "kráľa Mudrocha", "kráľom Mudrochom")));
        _rivalParams.add(new RivalParams(8f, new RivalName("profesor Memo", "profesora Mema", "profesorom Memom")));
        _rivalParams.add(new RivalParams(9f, new RivalName("doktor Rozumný", "doktora Rozumného", "doktorom Rozumným")));
        _rivalParams.add(new RivalParams(10f, new RivalName("génius Albert", "génia Alberta", "géniom Albertom")));
        _rivalParams.add(new RivalParams(12f, new RivalName("učiteľ Hlavička", "učiteľa Hlavičku", "učiteľom Hlavičkom")));
        _rivalParams.add(new RivalParams(15f, new RivalName("expert Sergej", "experta Sergeja", "expertom Sergejom")));
        _rivalParams.add(new RivalParams(17f, new RivalName("skúsený Michael", "skúseného Michaela", "skúseným Michaelom")));
        _rivalParams.add(new RivalParams(20f, new RivalName("pokročilý James", "pokročilého Jamesa", "pokročilým Jamesom")));
        _rivalParams.add(new RivalParams(25f, new RivalName("jednooký Fred", "jednookého Freda", "jednookým Fredom")));
        _rivalParams.add(new RivalParams(30f, new RivalName("priemerný John", "priemerného Johna", "priemerným Johnom")));
        _rivalParams.add(new RivalParams(35f, new RivalName("slabý Alfonz", "slabého Alfonza", "slabým Alfonzom")));
        _rivalParams.add(new RivalParams(40f, new RivalName("ospalý Vincent", "ospalého Vincenta", "ospalým Vincentom")));
        // The default selection is index 5, the entry with forgeting 12. It must stay within the
        // list size.
        _selectedRivalIndex = 5;
    }

    /**
     * Getter Rival.
     * 
     * @param index Index of this Rival.
     * @return The specified Rival from Rivals class.
     */
    public RivalParams getRivalParams(int index){
        // Throws IndexOutOfBoundsException for an index outside 0..getRivalCount()-1.
        return _rivalParams.get(index);
    }

    /**
     * Count of rivals in a list.
     * 
     * @return Count of rivals in a list.
     */
    public int getRivalCount(){
        return _rivalParams.size();
    }

    /**
     * Return current Rival.
     * 
     * @return The current Rival.
     */
    public RivalParams getSelectedRivalParams(){
        return _rivalParams.get(_selectedRivalIndex);
    }

    /**
     * Select current Rival.
     * 
     * @param selectedRivalIndex Index of selected rival.
     */
    public void selectRival(int selectedRivalIndex){
        // The index is not checked here. An invalid value fails later in getSelectedRivalParams.
        _selectedRivalIndex = selectedRivalIndex;
    }

    /**
     * Return current Rival.
     * 
     * @return Index of current rival.
     */
    public int getSelectedRivalIndex(){
        return _selectedRivalIndex;
    }


    private final List<RivalParams> _rivalParams = new LinkedList<RivalParams>();
    private int _selectedRivalIndex;

}
