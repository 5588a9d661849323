/*
 * Models one room record and turns it into SQL. The constructor always resets the statement list
 * and queues an INSERT from its ten values. setFlag adds an UPDATE keyed by the ID when given
 * UPDATE_FLAG, and setResponse reads result rows back into Room objects. Text values pass through
 * sqlText, while city ID and capacity pass through sqlNumber so that a null becomes SQL NULL. When
 * exactly one row comes back, its values are copied into this object itself.
 */
package ch.daldadex.together.xsos.manipulateXSOS;

import ch.daldadex.together.net.DaldaDexException;
import ch.daldadex.together.xsos.system.AbstractXSOS;

import java.sql.ResultSet;

/**
 * Das XSOS-Objekt Room, welches von AbstractXSOS (interface-abstract)
 * abgeleitet ist.
 */
public class Room extends AbstractXSOS<Room> {

	/**
	 * All values, including capacity and city ID, are kept as strings exactly as passed in or read
	 * from the result set; nothing here parses them.
	 */
	private String roomNumber, roomName, roomDescription, buildingName, phoneNumber, cityID, street, floor, capacity;

	/**
	 * Default Konstruktor
	 */
	public Room() {
		// The ID "-1" marks a room that is not yet stored; even this empty room queues an INSERT,
		// because it goes through the full constructor.
		this("-1", "", "", "", "", "", "", "", "0", "");
	}

	/**
	 * Konstruktor, welcher zugleich das INSERT-Statement fuer den Raum vorbereitet.
	 */
	public Room(String id, String roomNumber, String roomName, String roomDescription, String buildingName, 
			String phoneNumber, String cityID, String street, String floor, String capacity) {
		super(id, "ROOM", "ROOMNAME");
		this.roomNumber = roomNumber;
		this.roomName = roomName;
		this.roomDescription = roomDescription;
		this.buildingName = buildingName;
		this.phoneNumber = phoneNumber;
		this.cityID = cityID;
		this.street = street;
		this.floor = floor;
		this.capacity = capacity;
		// Clearing first leaves a single INSERT as the only queued statement, since this
		// constructor runs for every Room, including those built per row in setResponse.
		statements.removeAllElements();
		statements.add("INSERT INTO ROOM (RoomNumber, RoomName, RoomDescription, " +
				"BuildingName, PhoneNumber, IDorte, Street, Floor, Capacity) VALUES" +
				" ('" + sqlText(roomNumber) + "', '" + sqlText(roomName) + "', '" + sqlText(roomDescription) + "', " +
						"'" + sqlText(buildingName) + "', '" + sqlText(phoneNumber) + "', " + sqlNumber(cityID) + ", " +
								"'" + sqlText(street) + "', '" + sqlText(floor) + "', " + sqlNumber(capacity) + ")");
	}

	/**
	 * Doubles each backslash and each single quote so the value fits inside a quoted SQL literal,
	 * e.g. O'Brien becomes O''Brien; a null argument becomes the four letters null through
	 * String.valueOf.
	 */
	private static String sqlText(String value) {
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Unlike sqlText, a null value yields the unquoted keyword NULL so the column is left empty;
	 * any other value is escaped and quoted, e.g. 12 becomes '12'.
	 */
	private static String sqlNumber(String value) {
		return value == null ? "NULL" : "'" + sqlText(value) + "'";
	}

	public String getBuildingName() {
		return buildingName;
	}

	public String getCapacity() {
		return capacity;
	}

	public String getCityID() {
		return cityID;
	}

	public String getFloor() {
		return floor;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getRoomDescription() {
		return roomDescription;
	}

	public String getRoomName() {
		return roomName;
	}
	
	public String getRoomNumber() {
		return roomNumber;
	}

	public String getStreet() {
		return street;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public void setCapacity(String capacity) {
		this.capacity = capacity;
	}

	public void setCityID(String cityID) {
		this.cityID = cityID;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setRoomDescription(String roomDescription) {
		this.roomDescription = roomDescription;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public void setRoomNumber(String roomNumber) {
		this.roomNumber = roomNumber;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	@Override
	public void setFlag(int flag) {
		// The parent's flag handling runs first; only UPDATE_FLAG adds a statement in this class.
		super.setFlag(flag);
		// Edit
		if (flag == UPDATE_FLAG) {
			// Rewrites all nine columns from the current fields, so the setters must be called
			// before setFlag(UPDATE_FLAG); the key column is named by tableName plus ID, matching
			// the ROOMID column read in setResponse.
			super.addStatement(	"UPDATE room SET RoomNumber='" + sqlText(roomNumber) + 
					"', RoomName='" + sqlText(roomName) + 
					"', RoomDescription='" + sqlText(roomDescription) +
					"', BuildingName='" + sqlText(buildingName) +
					"', PhoneNumber='" + sqlText(phoneNumber) +
					"', IDorte=" + sqlNumber(cityID) +
					", Street='" + sqlText(street) +
					"', Floor='" + sqlText(floor) +
					"', Capacity=" + sqlNumber(capacity) +
					" WHERE " + tableName + "ID=" + getID(), true);
		}
	}

	@Override
	public void setResponse(ResultSet rs) throws DaldaDexException, Exception {
		// Vector zuruecksetzen
		getObjects().removeAllElements();

		// Exceptions, including a missing column, are printed and swallowed, so the caller sees no
		// exception and the object list keeps whatever rows were read before the failure.
		try {
			// Loop durch alle Elemente im ResultSet
			while (rs.next()) {
				// Rauminformationen aufschliesseln
				String roomID = rs.getString("ROOMID");
				String roomNumber = rs.getString("ROOMNUMBER");
				String roomName = rs.getString("ROOMNAME");
				String roomDescription = rs.getString("ROOMDESCRIPTION");
				String roomBuildingName = rs.getString("BUILDINGNAME");
				String roomPhoneNumber = rs.getString("PHONENUMBER");
				String roomIDcity = rs.getString("IDORTE");
				String roomStreet = rs.getString("STREET");
				String roomFloor = rs.getString("FLOOR");
				String roomCapacity = rs.getString("CAPACITY");

				// Raum zusammenfuegen und zum xsosVec hinzufuegen
				this.vecXSOS.add(new Room(roomID, roomNumber, roomName, 
						roomDescription, roomBuildingName, roomPhoneNumber, roomIDcity, roomStreet, 
						roomFloor, roomCapacity));
			}

			// Bei genau einem Treffer dessen Daten in dieses Objekt schreiben
			if (vecXSOS.size() == 1) {

				// Hole dir das zum vecXSO hinzugefuegte Room-Objekt
				Room tempRoom = vecXSOS.get(0);
				// lese spezifische Daten aus
				this.id = tempRoom.getID();
				// With a single hit this object takes over every field of that row, so a lookup by
				// ID can be read directly through the getters.
				this.roomNumber = tempRoom.getRoomNumber();
				this.roomName = tempRoom.getRoomName();
				this.roomDescription = tempRoom.getRoomDescription();
				this.buildingName = tempRoom.getBuildingName();
				this.phoneNumber = tempRoom.getPhoneNumber();
				this.cityID = tempRoom.getCityID();
				this.street = tempRoom.getStreet();
				this.floor = tempRoom.getFloor();
				this.capacity = tempRoom.getCapacity();

				// Vector mit xso-Objekten wieder nullen
				this.vecXSOS = null;
			}

		} catch (Exception exc) {
			System.out.println("Fehler Room.setResponse(): " + getClass().getName() + ": "
					+ exc.toString());
		}
	}
	
	@Override
	/**
	 * Rueckgabewert fuer gezielte Ausgaben fuer das Frontend
	 */
	public String toString() {
		// Joins number and name, e.g. roomNumber 101 and roomName Aula give "101 - Aula"; a null
		// field prints as null.
		return roomNumber + " - " + roomName;
	}
}
