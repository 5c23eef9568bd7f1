/*
 * Holds one address as plain properties, each written and read through its own setter and getter
 * with no checks or conversion.
 */
package com.telnotra.faces.custom.model;

/**
 * The address that UIUserAddress fills from the request.
 */
public class UserAddressModel
{
	private String houseNo;
	private String streetNo;
	private String city;
	/**
	 * The boxed types let ownHouse and rooms stay null until they are set, which primitives could
	 * not.
	 */
	private Boolean ownHouse;
	private String status;
	private Integer rooms;

	public String getHouseNo()
	{
		return houseNo;
	}

	public void setHouseNo(String houseNo)
	{
		this.houseNo = houseNo;
	}

	public String getStreetNo()
	{
		return streetNo;
	}

	public void setStreetNo(String streetNo)
	{
		this.streetNo = streetNo;
	}

	public String getCity()
	{
		return city;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public Boolean getOwnHouse()
	{
		return ownHouse;
	}

	public void setOwnHouse(Boolean ownHouse)
	{
		this.ownHouse = ownHouse;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public Integer getRooms()
	{
		return rooms;
	}

	/**
	 * Null is stored as given, so readers of rooms must allow for it.
	 */
	public void setRooms(Integer rooms)
	{
		this.rooms = rooms;
	}
}
